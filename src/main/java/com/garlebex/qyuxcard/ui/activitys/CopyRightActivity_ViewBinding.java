package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class CopyRightActivity_ViewBinding implements Unbinder {
  private CopyRightActivity target;

  public CopyRightActivity_ViewBinding(CopyRightActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming tv_version, when the layout lacks this id.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_copyright_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyRightActivity target = this.target;
    // The binding can be cleared once. A repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
  }
}
