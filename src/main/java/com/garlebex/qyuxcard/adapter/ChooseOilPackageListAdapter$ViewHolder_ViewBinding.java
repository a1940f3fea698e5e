/*
 * Binds the single view field of a ChooseOilPackageListAdapter view holder from an inflated item
 * view and clears it again on unbind. The constructor does the lookup, and unbind may run only
 * once per instance.
 */
package com.garlebex.qyuxcard.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.QYRadioButtonOilPackageView;

public class ChooseOilPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseOilPackageListAdapter.ViewHolder target;

  public ChooseOilPackageListAdapter$ViewHolder_ViewBinding(ChooseOilPackageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source,R.id.rg_chooseOilPackage_item,"field 'item'",QYRadioButtonOilPackageView.class);
  }

  @Override
  public void unbind() {
    ChooseOilPackageListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
