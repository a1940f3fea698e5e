/*
 * Connects FeedBackActivity's two clickable views to its onClick through debounced listeners and
 * detaches them again in unbind. Both lookups are required, so the view tree must already hold
 * both ids when the constructor runs.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View feedBackButton;

  private View kefuLayout;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id; the quoted text names the binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_feedBack, "method 'onClick'");
    feedBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_kefu, "method 'onClick'");
    kefuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once; a second call fails at once instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    feedBackButton.setOnClickListener(null);
    feedBackButton = null;
    kefuLayout.setOnClickListener(null);
    kefuLayout = null;
  }
}
