/*
 * Assigns YueLifeBusinessListPager.erv_list from the required EasyRecyclerView
 * R.id.erv_yuelife_businesslist_list, failing if it is absent or of another type. unbind nulls the
 * field and throws IllegalStateException on a second call.
 */
package com.garlebex.qyuxcard.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qyuxcard.R;

public class YueLifeBusinessListPager_ViewBinding implements Unbinder {
  private YueLifeBusinessListPager target;

  public YueLifeBusinessListPager_ViewBinding(YueLifeBusinessListPager target, View source) {
    this.target = target;

    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_yuelife_businesslist_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    YueLifeBusinessListPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
  }
}
