/*
 * Sends clicks on btn_invitation_share to InvitationActivity.onClick through a debounced listener
 * and removes that listener in unbind.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View shareButton;

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws at once if the view tree lacks btn_invitation_share, rather than failing
    // later on click.
    view = Utils.findRequiredView(source, R.id.btn_invitation_share, "method 'onClick'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run only once; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
