/*
 * Binds one required layout from the given root view into the activity's field, then clears that
 * field on unbind.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RequestOilCardActivity_ViewBinding implements Unbinder {
  private RequestOilCardActivity target;

  public RequestOilCardActivity_ViewBinding(RequestOilCardActivity target, View source) {
    this.target = target;

    target.ll_getMsgCode = Utils.findRequiredViewAsType(source, R.id.ll_requestOilCard_getMsgCode, "field 'll_getMsgCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequestOilCardActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_getMsgCode = null;
  }
}
