/*
 * Connects a StoredHistoryDetailActivity to the views in a given view hierarchy and sends one
 * view's clicks to the activity's onClick. The constructor looks up each required view by id and
 * stores it in the matching field of the activity. unbind undoes this by nulling those fields and
 * removing the click listener. unbind may run only once after construction; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class StoredHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null means the bindings are already cleared.
   */
  private StoredHistoryDetailActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View view1;

  public StoredHistoryDetailActivity_ViewBinding(final StoredHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not a TextView, the lookup throws, and the quoted
    // description names the field in that error.
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_orderNO, "field 'tv_orderNO'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_cardNO, "field 'tv_cardNO'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_userName, "field 'tv_userName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_money, "field 'tv_money'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_remark, "field 'tv_remark'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_createTime, "field 'tv_createTime'", TextView.class);
    target.iv_payState = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_payState, "field 'iv_payState'", ImageView.class);
    target.tv_payState = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_payState, "field 'tv_payState'", TextView.class);
    target.iv_rechargeLoading = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_rechargeLoading, "field 'iv_rechargeLoading'", ImageView.class);
    target.iv_rechargeState = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_rechargeState, "field 'iv_rechargeState'", ImageView.class);
    target.tv_rechargeState = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_rechargeState, "field 'tv_rechargeState'", TextView.class);
    // Only the listener is needed here, so the view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_orderdetail_kefu, "method 'onClick'");
    view1 = view;
    // The debouncing listener drops clicks that arrive right after one was handled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoredHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNO = null;
    target.tv_cardNO = null;
    target.tv_cardType = null;
    target.tv_userName = null;
    target.tv_phoneNO = null;
    target.tv_money = null;
    target.tv_remark = null;
    target.tv_createTime = null;
    target.iv_payState = null;
    target.tv_payState = null;
    target.iv_rechargeLoading = null;
    target.iv_rechargeState = null;
    target.tv_rechargeState = null;

    // The anonymous listener holds the activity, so clearing it keeps the view from pointing at
    // the activity after unbind.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
