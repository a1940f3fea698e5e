/*
 * Binds a TeHuiFragment to the same view ids that CarSuperMarketFragment uses: the back container,
 * the common title text and the progress web view. The back container is found once, cast to
 * LinearLayout for the field, and given a debouncing listener that forwards taps to the fragment's
 * onClick. unbind nulls all three fields, detaches that listener and clears its own references; a
 * second call throws.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.ProgressWebView;

public class TeHuiFragment_ViewBinding implements Unbinder {
  private TeHuiFragment target;

  private View backView;

  public TeHuiFragment_ViewBinding(final TeHuiFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why its error description
    // names both.
    view = Utils.findRequiredView(source, R.id.ll_supermarket_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_supermarket_back, "field 'll_back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_supermarket_content, "field 'webview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    TeHuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.webview = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
