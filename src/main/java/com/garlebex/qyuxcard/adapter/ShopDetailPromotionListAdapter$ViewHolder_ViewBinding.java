/*
 * Connects the title, subtitle and icon fields of a ShopDetailPromotionListAdapter view holder to
 * views found by id in an item view. Unbind drops those references and nulls target, so a repeat
 * call throws.
 */
package com.garlebex.qyuxcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class ShopDetailPromotionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailPromotionListAdapter.ViewHolder target;

  public ShopDetailPromotionListAdapter$ViewHolder_ViewBinding(ShopDetailPromotionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_shopdetail_promotionlist_title,"field 'tv_title'",TextView.class);
    target.tv_subTitle = Utils.findRequiredViewAsType(source,R.id.tv_shopdetail_promotionlist_subTitle,"field 'tv_subTitle'",TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source,R.id.iv_shopdetail_promotionlist_icon,"field 'iv_icon'",ImageView.class);
  }

  @Override
  public void unbind() {
    ShopDetailPromotionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subTitle = null;
    target.iv_icon = null;
  }
}
