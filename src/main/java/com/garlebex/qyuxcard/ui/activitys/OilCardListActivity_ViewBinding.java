/*
 * Binds OilCardListActivity.lv_list as a ListView and sends clicks on the add button to onClick
 * through a debounced listener. unbind clears both the field and the listener, and may run only
 * once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class OilCardListActivity_ViewBinding implements Unbinder {
  private OilCardListActivity target;

  private View addButton;

  public OilCardListActivity_ViewBinding(final OilCardListActivity target, View source) {
    this.target = target;

    View view;
    // The type-checked lookup throws at bind time if lv_doilcardlist_list is missing or is not a
    // ListView.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_doilcardlist_list, "field 'lv_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_doilcardlist_add, "method 'onClick'");
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of target is taken so lv_list can still be cleared after this.target is set to
    // null.
    OilCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;

    // Removing the listener drops its reference to the activity.
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
