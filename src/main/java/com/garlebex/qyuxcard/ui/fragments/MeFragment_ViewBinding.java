/*
 * Assigns MeFragment's mMeView from the view with id fg_me_view, failing if that view is absent,
 * and on unbind clears the field and its own target, throwing on a second call.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.ui.views.MeView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.mMeView = Utils.findRequiredViewAsType(source, R.id.fg_me_view, "field 'mMeView'", MeView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeView = null;
  }
}
