/*
 * Binds the splash screen's required background layout into the activity's field and nulls it on
 * unbind; a missing id makes the constructor throw, and a second unbind throws because the target
 * is already cleared.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.rl_splash_bg = Utils.findRequiredViewAsType(source, R.id.rl_splash_bg, "field 'rl_splash_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_splash_bg = null;
  }
}
