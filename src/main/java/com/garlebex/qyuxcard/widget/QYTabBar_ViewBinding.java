/*
 * Binds QYTabBar's rg_tabbar field to the RadioGroup with id rg_tabbar under the given source
 * view, and clears it again on unbind.
 */
package com.garlebex.qyuxcard.widget;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class QYTabBar_ViewBinding implements Unbinder {
  private QYTabBar target;

  public QYTabBar_ViewBinding(QYTabBar target, View source) {
    this.target = target;

    target.rg_tabbar = Utils.findRequiredViewAsType(source, R.id.rg_tabbar, "field 'rg_tabbar'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    QYTabBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind call hit the exception above.
    this.target = null;

    target.rg_tabbar = null;
  }
}
