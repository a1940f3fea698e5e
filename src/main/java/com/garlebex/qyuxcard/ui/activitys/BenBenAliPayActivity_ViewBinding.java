/*
 * Connects the payment screen's layout to its activity. The constructor finds the pay-state image,
 * the pay-state text and the pay button inside the given root view, stores them on the activity's
 * fields, and sends pay-button taps to the activity's onClick. unbind undoes this once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class BenBenAliPayActivity_ViewBinding implements Unbinder {
  private BenBenAliPayActivity target;

  /**
   * Held only so unbind can detach the listener, which captures the activity.
   */
  private View btnPayView;

  public BenBenAliPayActivity_ViewBinding(final BenBenAliPayActivity target, View source) {
    this.target = target;

    View view;
    target.iv_payState = Utils.findRequiredViewAsType(source, R.id.iv_alipay_payState, "field 'iv_payState'", ImageView.class);
    target.tv_payState = Utils.findRequiredViewAsType(source, R.id.tv_alipay_payState, "field 'tv_payState'", TextView.class);
    // A single lookup serves both the btn_pay field and the click listener. The description string
    // appears only in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_alipay_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_alipay_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BenBenAliPayActivity target = this.target;
    // The first call nulls target, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_payState = null;
    target.tv_payState = null;
    target.btn_pay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
