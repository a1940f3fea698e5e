/*
 * Connects a ChoosePointMapActivity's map view, name and address texts, confirm button and marker
 * image to views found by id. Clicks on the confirm button and the back image go to the activity's
 * onClick. unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlebex.qyuxcard.R;

public class ChoosePointMapActivity_ViewBinding implements Unbinder {
  private ChoosePointMapActivity target;

  private View view1;

  private View view2;

  public ChoosePointMapActivity_ViewBinding(final ChoosePointMapActivity target, View source) {
    this.target = target;

    View view;
    target.baidumapView = Utils.findRequiredViewAsType(source, R.id.baidumap_choosepointmap_map, "field 'baidumapView'", MapView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_choosepointmap_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_choosepointmap_address, "field 'tv_address'", TextView.class);
    // The confirm button is both a field and a click target, so it is looked up once here without
    // a type check.
    view = Utils.findRequiredView(source, R.id.btn_choosepointmap_confirm, "field 'btn_confirm' and method 'onClick'");
    // castView checks the view found above, so the field and the listener share one Button.
    target.btn_confirm = Utils.castView(view, R.id.btn_choosepointmap_confirm, "field 'btn_confirm'", Button.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The marker image is only stored, and no listener is set on it.
    target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_choosepointmap_marker, "field 'iv_marker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_choosepointmap_back, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePointMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared here; the map view's own lifecycle is not touched.
    target.baidumapView = null;
    target.tv_name = null;
    target.tv_address = null;
    target.btn_confirm = null;
    target.iv_marker = null;

    // view1 is the confirm button and view2 the back image, matching the order they were bound.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
