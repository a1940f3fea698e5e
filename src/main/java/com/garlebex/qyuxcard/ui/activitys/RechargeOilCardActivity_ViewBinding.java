/*
 * Looks up the activity's radio group, four amount buttons and history row in the given view tree,
 * stores them in the activity's fields, and sends history-row clicks to the activity's onClick.
 * unbind reverses this. The constructor needs the layout already inflated, and unbind may run only
 * once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RechargeOilCardActivity_ViewBinding implements Unbinder {
  private RechargeOilCardActivity target;

  /**
   * Kept so unbind can detach the click listener, since the activity holds no field for this row.
   */
  private View historyView;

  public RechargeOilCardActivity_ViewBinding(final RechargeOilCardActivity target, View source) {
    this.target = target;

    View view;
    target.rg_rechargeoilcard = Utils.findRequiredViewAsType(source, R.id.rg_rechargeoilcard, "field 'rg_rechargeoilcard'", RadioGroup.class);
    target.rb_100 = Utils.findRequiredViewAsType(source, R.id.rb_rechargeoilcard_100, "field 'rb_100'", RadioButton.class);
    target.rb_200 = Utils.findRequiredViewAsType(source, R.id.rb_rechargeoilcard_200, "field 'rb_200'", RadioButton.class);
    target.rb_500 = Utils.findRequiredViewAsType(source, R.id.rb_rechargeoilcard_500, "field 'rb_500'", RadioButton.class);
    target.rb_1000 = Utils.findRequiredViewAsType(source, R.id.rb_rechargeoilcard_1000, "field 'rb_1000'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_rechargeoilcard_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeOilCardActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_rechargeoilcard = null;
    target.rb_100 = null;
    target.rb_200 = null;
    target.rb_500 = null;
    target.rb_1000 = null;

    historyView.setOnClickListener(null);
    historyView = null;
  }
}
