/*
 * Wires a MarkerListMapActivity to its layout: the constructor fills the activity's map and marker
 * image fields from the given root view and routes back-button clicks to the activity's onClick,
 * and unbind reverses this.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlebex.qyuxcard.R;

public class MarkerListMapActivity_ViewBinding implements Unbinder {
  private MarkerListMapActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View backView;

  public MarkerListMapActivity_ViewBinding(final MarkerListMapActivity target, View view) {
    this.target = target;
    target.baidumapView = Utils.findRequiredViewAsType(view, R.id.baidumap_markerlistmap_map, "field 'baidumapView'", MapView.class);
    target.iv_LocationMarker = Utils.findRequiredViewAsType(view, R.id.iv_markerlistmap_marker, "field 'iv_LocationMarker'", ImageView.class);
    backView = Utils.findRequiredView(view, R.id.iv_markerlistmap_back, "method 'onClick'");
    // Clicks pass through a debouncing wrapper before reaching target.onClick.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarkerListMapActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.baidumapView = null;
    target.iv_LocationMarker = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
