/*
 * Binds the three text view fields of a RoutePlanSearchAdapter view holder, for the path number,
 * title and subtitle, from an item view. Unbind clears all three fields and may run only once.
 */
package com.garlebex.qyuxcard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RoutePlanSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoutePlanSearchAdapter.ViewHolder target;

  public RoutePlanSearchAdapter$ViewHolder_ViewBinding(RoutePlanSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the source has no view with that id, so every holder field is non-null
    // once construction returns.
    target.tv_pathNO = Utils.findRequiredViewAsType(source,R.id.tv_routeplansearchlist_item_pathNO,"field 'tv_pathNO'",TextView.class);
    target.tv_pathTitle = Utils.findRequiredViewAsType(source,R.id.tv_routeplansearchlist_item_pathTitle,"field 'tv_pathTitle'",TextView.class);
    target.tv_pathSubTitle = Utils.findRequiredViewAsType(source,R.id.tv_routeplansearchlist_item_pathSubTitle,"field 'tv_pathSubTitle'",TextView.class);
  }

  @Override
  public void unbind() {
    RoutePlanSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pathNO = null;
    target.tv_pathTitle = null;
    target.tv_pathSubTitle = null;
  }
}
