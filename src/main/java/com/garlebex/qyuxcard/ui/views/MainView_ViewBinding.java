/*
 * Assigns MainView.rg_tabbar from the required RadioGroup R.id.rg_tabbar in the source view.
 * unbind sets that field back to null, and a second call throws IllegalStateException.
 */
package com.garlebex.qyuxcard.ui.views;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    target.rg_tabbar = Utils.findRequiredViewAsType(source, R.id.rg_tabbar, "field 'rg_tabbar'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_tabbar = null;
  }
}
