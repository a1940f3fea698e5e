/*
 * Fills an OilStored_ConfirmOrderActivity's seven order-detail text fields from a source view and
 * sends clicks on three more views to the activity's single onClick. The three clickable views are
 * kept in fields so unbind can remove their listeners after it nulls the text fields. unbind is
 * meant to run once, and a second call throws.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class OilStored_ConfirmOrderActivity_ViewBinding implements Unbinder {
  private OilStored_ConfirmOrderActivity target;

  /**
   * These are held only so unbind can remove the click listeners. The text views need no such
   * handle because the activity's own fields point to them.
   */
  private View kefuView;
  private View cancelView;
  private View confirmView;

  public OilStored_ConfirmOrderActivity_ViewBinding(final OilStored_ConfirmOrderActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, so each view is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_orderNO, "field 'tv_orderNO'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_cardNO, "field 'tv_cardNO'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_userName, "field 'tv_userName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_money, "field 'tv_money'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_createTime, "field 'tv_createTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oilstored_confirmorder_kefu, "method 'onClick'");
    kefuView = view;
    // The debouncing listener drops clicks that arrive before the previous click's re-enable has
    // run on the main thread, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oilstored_confirmorder_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oilstored_confirmorder_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OilStored_ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNO = null;
    target.tv_cardNO = null;
    target.tv_cardType = null;
    target.tv_userName = null;
    target.tv_phoneNO = null;
    target.tv_money = null;
    target.tv_createTime = null;

    // Setting the listener to null drops the anonymous listener, which captures target, before the
    // view reference itself is cleared.
    kefuView.setOnClickListener(null);
    kefuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
