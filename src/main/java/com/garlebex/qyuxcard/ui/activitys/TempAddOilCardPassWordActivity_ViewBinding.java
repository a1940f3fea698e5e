/*
 * Connects a TempAddOilCardPassWordActivity's radio group, two radio buttons, price group and
 * password text to views found by id. It also sends clicks on two buttons to one onClick method,
 * which gets the clicked view and can tell the buttons apart by it. unbind nulls every bound field
 * and removes both listeners, and it works only once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.QYRadioGroupPrice;

public class TempAddOilCardPassWordActivity_ViewBinding implements Unbinder {
  private TempAddOilCardPassWordActivity target;

  /**
   * view1 and view2 hold the two clicked buttons so unbind can remove each listener.
   */
  private View view1;

  private View view2;

  public TempAddOilCardPassWordActivity_ViewBinding(final TempAddOilCardPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rg_manageoilcard = Utils.findRequiredViewAsType(source, R.id.rg_manageoilcard, "field 'rg_manageoilcard'", RadioGroup.class);
    target.rb_zhongshihua = Utils.findRequiredViewAsType(source, R.id.rb_manageoilcard_zhongshihua, "field 'rb_zhongshihua'", RadioButton.class);
    target.rb_zhongshiyou = Utils.findRequiredViewAsType(source, R.id.rb_manageoilcard_zhongshiyou, "field 'rb_zhongshiyou'", RadioButton.class);
    // The view under this id must be the custom QYRadioGroupPrice class, or the lookup throws.
    target.rg_price = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rg_price'", QYRadioGroupPrice.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_temp_addoilcardpassword_pwd, "field 'tv_pwd'", TextView.class);
    // The local view is reused for each click target, so it is copied into view1 before the next
    // lookup replaces it.
    view = Utils.findRequiredView(source, R.id.btn_temp_addoilcardpassword_barCode, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_temp_addoilcardpassword_ok, "method 'onClick'");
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
    TempAddOilCardPassWordActivity target = this.target;
    // A second unbind fails here instead of null-dereferencing the cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_manageoilcard = null;
    target.rb_zhongshihua = null;
    target.rb_zhongshiyou = null;
    target.rg_price = null;
    target.tv_pwd = null;

    // Both listeners capture the activity, so each is removed before its reference is dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
