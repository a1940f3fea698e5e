/*
 * Assigns LoginActivity.mLoginView from the view tree, checking that it is a LoginView, and sets
 * it back to null in unbind.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.ui.views.LoginView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The lookup throws at bind time if login_view is missing or is not a LoginView.
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'mLoginView'", LoginView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, so the field is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginView = null;
  }
}
