/*
 * Attaches the "more" icon and the recharge history list to RechargeHistoryActivity's fields and
 * sends taps on the icon to its onClick. unbind reverses this and throws if called a second time.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qyuxcard.R;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  private RechargeHistoryActivity target;

  private View moreView;

  public RechargeHistoryActivity_ViewBinding(final RechargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The icon is both a field and a click source, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_common_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_common_more, "field 'iv_more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list gets no click listener, so no View reference is kept for it.
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_rechargehistory_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_more = null;
    target.erv_list = null;

    // Removing the listener drops the anonymous class's hold on the cleared activity.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
