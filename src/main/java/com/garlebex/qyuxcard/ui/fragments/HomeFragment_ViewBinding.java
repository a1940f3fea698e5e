/*
 * Sets HomeFragment's mHomeView from the view with id fg_home_view, failing if it is absent or of
 * the wrong type, and on unbind clears that field and the stored target, throwing on a second
 * call.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.ui.views.HomeView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mHomeView = Utils.findRequiredViewAsType(source, R.id.fg_home_view, "field 'mHomeView'", HomeView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated unbind hits the null check above.
    this.target = null;

    target.mHomeView = null;
  }
}
