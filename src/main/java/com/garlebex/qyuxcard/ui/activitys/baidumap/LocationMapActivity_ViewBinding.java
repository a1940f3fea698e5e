/*
 * Binds a LocationMapActivity's view fields and click handling to the views found under a given
 * root view, and undoes that binding on unbind. The constructor looks up ten views by id, casts
 * each to its expected type and stores it on the target. It then finds four clickable views, keeps
 * each in a field, and gives each a debouncing listener that forwards to the target's onClick.
 * unbind clears the target fields and removes those listeners; it works once, and a second call
 * throws.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlebex.qyuxcard.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class LocationMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LocationMapActivity target;

  /**
   * This and the three view fields below are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View routePlanView;

  private View naviView;

  private View panelCloseView;

  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.ll_searchView = Utils.findRequiredViewAsType(source, R.id.ll_loacationmap_searchView, "field 'll_searchView'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_loacationmap_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_loacationmap_address, "field 'tv_address'", TextView.class);
    target.iv_routePlanArrow = Utils.findRequiredViewAsType(source, R.id.iv_locationmap_routePlanArrow, "field 'iv_routePlanArrow'", ImageView.class);
    target.tv_routePlanName = Utils.findRequiredViewAsType(source, R.id.tv_locationmap_routePlanName, "field 'tv_routePlanName'", TextView.class);
    target.tv_routePlanDetail = Utils.findRequiredViewAsType(source, R.id.tv_locationmap_routePlanDetail, "field 'tv_routePlanDetail'", TextView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.baidumap_locationmap_slidingLayout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.ll_searchResultView = Utils.findRequiredViewAsType(source, R.id.ll_loacationmap_searchResultView, "field 'll_searchResultView'", LinearLayout.class);
    target.lv_routePlan = Utils.findRequiredViewAsType(source, R.id.lv_locationmap_routePlan, "field 'lv_routePlan'", ListView.class);
    target.baidumapView = Utils.findRequiredViewAsType(source, R.id.baidumap_loacationmap_map, "field 'baidumapView'", MapView.class);
    // The local view is reused for each clickable view, and the quoted text names the method in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_loacationmap_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // the View passed in, such as by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loacationmap_routeplan, "method 'onClick'");
    routePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loacationmap_navi, "method 'onClick'");
    naviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loacationmap_pannelClose, "method 'onClick'");
    panelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // Reading into a local and then nulling the field makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_searchView = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_routePlanArrow = null;
    target.tv_routePlanName = null;
    target.tv_routePlanDetail = null;
    target.slidingLayout = null;
    target.ll_searchResultView = null;
    target.lv_routePlan = null;
    target.baidumapView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity afterward.
    backView.setOnClickListener(null);
    backView = null;
    routePlanView.setOnClickListener(null);
    routePlanView = null;
    naviView.setOnClickListener(null);
    naviView = null;
    panelCloseView.setOnClickListener(null);
    panelCloseView = null;
  }
}
