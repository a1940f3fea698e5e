/*
 * Connects a UCardValueListAdapter.ViewHolder to its row view for ButterKnife.bind. The
 * constructor finds the view rbv_rechargeOilCardChooseQuota_value, casts it to
 * QYRadioButtonPriceView and stores it in target.cardValueItem. unbind clears that field and this
 * binding's reference.
 */
package com.garlebex.qyuxcard.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.QYRadioButtonPriceView;

public class UCardValueListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UCardValueListAdapter.ViewHolder target;

  public UCardValueListAdapter$ViewHolder_ViewBinding(UCardValueListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardValueItem = Utils.findRequiredViewAsType(source, R.id.rbv_rechargeOilCardChooseQuota_value, "field 'cardValueItem'", QYRadioButtonPriceView.class);
  }

  @Override
  public void unbind() {
    UCardValueListAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardValueItem = null;
  }
}
