/*
 * Looks up the title, finish, content and back views under a root view and stores them in the
 * activity's fields, sending clicks on the finish and back views to the activity's onClick. unbind
 * nulls those fields and detaches both listeners, and it can run only once per binding.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.ProgressWebView;

public class ProgressWebViewActivity_ViewBinding implements Unbinder {
  private ProgressWebViewActivity target;

  private View finishView;

  private View backView;

  /**
   * Each lookup fails at once when its id is absent under source; the quoted text names the field
   * or method in that failure.
   */
  public ProgressWebViewActivity_ViewBinding(final ProgressWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_webview_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_webview_finish, "field 'tv_finish'", TextView.class);
    // Kept so that unbind can detach the listener, since the back view has no field on the
    // activity.
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_webview_content, "field 'webview'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_webview_back, "method 'onClick'");
    backView = view;
    // Both views call the same onClick, so the activity must tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressWebViewActivity target = this.target;
    // target is cleared before any other step, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_finish = null;
    target.webview = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views.
    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
