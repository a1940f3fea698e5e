/*
 * Looks up the icon image and title text views of a RoutePlanLineAdapter view holder in an item
 * view and assigns them to the holder. Unbind nulls both fields and throws if it is called twice.
 */
package com.garlebex.qyuxcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RoutePlanLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutePlanLineAdapter.ViewHolder target;

  public RoutePlanLineAdapter$ViewHolder_ViewBinding(RoutePlanLineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction if the given view lacks the id, so a broken layout
    // shows up at bind time.
    target.iv_icon = Utils.findRequiredViewAsType(source,R.id.iv_routeplanlinelist_item_icon,"field 'iv_icon'",ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source,R.id.tv_routeplanlinelist_item_title,"field 'tv_title'",TextView.class);
  }

  @Override
  public void unbind() {
    RoutePlanLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
  }
}
