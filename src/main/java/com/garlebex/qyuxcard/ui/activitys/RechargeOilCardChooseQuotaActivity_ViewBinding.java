/*
 * Binds the choose-quota screen by filling the activity's layout, text and grid fields from the
 * supplied view tree. Clicks on the card row and on the next button both go to the activity's
 * single onClick, which must tell them apart by the clicked view. unbind clears those fields and
 * listeners and may run only once, since it nulls target first.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RechargeOilCardChooseQuotaActivity_ViewBinding implements Unbinder {
  private RechargeOilCardChooseQuotaActivity target;

  private View ucardView;

  private View nextView;

  public RechargeOilCardChooseQuotaActivity_ViewBinding(
      final RechargeOilCardChooseQuotaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view is not of the
    // requested class.
    target.rl_availableValue = Utils.findRequiredViewAsType(source, R.id.rl_rechargeOilCardChooseQuota_me_availableValue, "field 'rl_availableValue'", RelativeLayout.class);
    target.tv_availableValue = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOilCardChooseQuota_me_availableValue, "field 'tv_availableValue'", TextView.class);
    target.tv_ucard = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOilCardChooseQuota_ucard, "field 'tv_ucard'", TextView.class);
    target.tv_ucardNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOilCardChooseQuota_ucardNO, "field 'tv_ucardNO'", TextView.class);
    target.gv_cardValuelist = Utils.findRequiredViewAsType(source, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, "field 'gv_cardValuelist'", GridView.class);
    // The card row and the next button are held only here, not in the activity, so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_rechargeOilCardChooseQuota_ucard, "method 'onClick'");
    ucardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rechargeOilCardChooseQuota_next, "method 'onClick'");
    nextView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so onClick does not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeOilCardChooseQuotaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_availableValue = null;
    target.tv_availableValue = null;
    target.tv_ucard = null;
    target.tv_ucardNO = null;
    target.gv_cardValuelist = null;

    ucardView.setOnClickListener(null);
    ucardView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
