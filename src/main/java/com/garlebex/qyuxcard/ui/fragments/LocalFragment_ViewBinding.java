/*
 * Connects a LocalFragment to its layout: it assigns the local view field and sends taps on the
 * marker-list-map icon to the fragment's onClick through a debouncing listener. unbind nulls the
 * field, detaches that listener and clears its own references, and throws if called twice.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.ui.views.LocalView;

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  private View markerListMapView;

  public LocalFragment_ViewBinding(final LocalFragment target, View source) {
    this.target = target;

    View view;
    target.mLocalView = Utils.findRequiredViewAsType(source, R.id.fg_local_view, "field 'mLocalView'", LocalView.class);
    view = Utils.findRequiredView(source, R.id.iv_local_markerlistmap, "method 'onClick'");
    // Kept so unbind can remove the click listener from this same view.
    markerListMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalView = null;

    markerListMapView.setOnClickListener(null);
    markerListMapView = null;
  }
}
