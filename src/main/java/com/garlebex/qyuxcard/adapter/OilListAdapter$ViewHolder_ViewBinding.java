/*
 * Fills the card number text field and the card type image field of an OilListAdapter view holder
 * from an item view. Unbind nulls both fields so the holder no longer refers to those views.
 */
package com.garlebex.qyuxcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class OilListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OilListAdapter.ViewHolder target;

  public OilListAdapter$ViewHolder_ViewBinding(OilListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_cardNO = Utils.findRequiredViewAsType(source,R.id.tv_oillist_item_cardNO,"field 'tv_cardNO'",TextView.class);
    target.iv_cardType = Utils.findRequiredViewAsType(source,R.id.iv_oillist_item_cardType,"field 'iv_cardType'",ImageView.class);
  }

  @Override
  public void unbind() {
    OilListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.tv_cardNO = null;
    target.iv_cardType = null;
  }
}
