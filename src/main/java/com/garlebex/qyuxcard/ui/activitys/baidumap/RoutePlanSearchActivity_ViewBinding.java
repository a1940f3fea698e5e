/*
 * Wires the views of a route-plan search screen into fields of the given activity and sends clicks
 * from four of those views to the activity's one onClick method. The constructor looks up each
 * view by id in the source view, assigns the typed fields on the target, and keeps the clickable
 * views so that unbind can remove their listeners. unbind is meant to be called once after
 * construction, and a second call throws.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RoutePlanSearchActivity_ViewBinding implements Unbinder {
  private RoutePlanSearchActivity target;

  /**
   * These view fields are kept only so that unbind can detach the click listeners set in the
   * constructor.
   */
  private View currentAddressView;

  private View targetAddressView;

  private View naviButtonView;

  private View changeTargetView;

  public RoutePlanSearchActivity_ViewBinding(final RoutePlanSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string goes
    // into that failure message.
    view = Utils.findRequiredView(source, R.id.tv_roupplansearch_currentAddress, "field 'tv_currentAddress' and method 'onClick'");
    target.tv_currentAddress = Utils.castView(view, R.id.tv_roupplansearch_currentAddress, "field 'tv_currentAddress'", TextView.class);
    currentAddressView = view;
    // All four listeners call the same target.onClick, so that method has to tell the views apart
    // by the view it is passed. The debouncing base class filters out repeated clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roupplansearch_targetAddress, "field 'tv_targetAddress' and method 'onClick'");
    target.tv_targetAddress = Utils.castView(view, R.id.tv_roupplansearch_targetAddress, "field 'tv_targetAddress'", TextView.class);
    targetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and get no listener.
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_routeplansearch_type, "field 'rg_type'", RadioGroup.class);
    target.rb_car = Utils.findRequiredViewAsType(source, R.id.rb_routeplansearch_car, "field 'rb_car'", RadioButton.class);
    target.rb_bus = Utils.findRequiredViewAsType(source, R.id.rb_routeplansearch_bus, "field 'rb_bus'", RadioButton.class);
    target.rb_walkcar = Utils.findRequiredViewAsType(source, R.id.rb_routeplansearch_walk, "field 'rb_walkcar'", RadioButton.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_routeplansearch_list, "field 'lv_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_routeplansearch_navi, "field 'btn_navi' and method 'onClick'");
    target.btn_navi = Utils.castView(view, R.id.btn_routeplansearch_navi, "field 'btn_navi'", Button.class);
    naviButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.ll_roupplansearch_changeTarget, "method 'onClick'");
    changeTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoutePlanSearchActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_bus = null;
    target.rb_car = null;
    target.rb_walkcar = null;
    target.rg_type = null;
    target.tv_currentAddress = null;
    target.tv_targetAddress = null;
    target.lv_list = null;
    target.btn_navi = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold on to it.
    currentAddressView.setOnClickListener(null);
    currentAddressView = null;
    targetAddressView.setOnClickListener(null);
    targetAddressView = null;
    naviButtonView.setOnClickListener(null);
    naviButtonView = null;
    changeTargetView.setOnClickListener(null);
    changeTargetView = null;
  }
}
