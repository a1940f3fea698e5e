/*
 * Finds the activity's list view and its item-title row inside a source view and stores them in
 * the activity's fields. unbind later clears both fields and can run only once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qyuxcard.R;

public class OilPackageHistoryActivity_ViewBinding implements Unbinder {
  private OilPackageHistoryActivity target;

  public OilPackageHistoryActivity_ViewBinding(OilPackageHistoryActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing from source or the
    // view has another type.
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_oilpackagehistory_list, "field 'erv_list'", EasyRecyclerView.class);
    target.ll_item_title = Utils.findRequiredViewAsType(source, R.id.ll_oilpackagehistory_item_title, "field 'll_item_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OilPackageHistoryActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
    target.ll_item_title = null;
  }
}
