/*
 * Assigns YueLifeFragment's indicator and content pager from the views with ids
 * magic_yuelife_indicator and vp_yuelife_content, failing if either is absent or of the wrong
 * type. unbind clears both fields and the stored target; calling it again throws
 * IllegalStateException.
 */
package com.garlebex.qyuxcard.ui.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YueLifeFragment_ViewBinding implements Unbinder {
  private YueLifeFragment target;

  public YueLifeFragment_ViewBinding(YueLifeFragment target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_yuelife_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_yuelife_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YueLifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated call is caught by the check above.
    this.target = null;

    target.magic_indicator = null;
    target.vp_content = null;
  }
}
