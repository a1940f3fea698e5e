/*
 * Wires up the settings screen: the constructor finds required views in the given root, stores
 * five of them in the activity's fields, and routes clicks from nine views to the activity's
 * single onClick, which must tell them apart by the view it receives. Each clickable view is also
 * kept here so that unbind can detach its listener later. Unbind must come after construction and
 * may run only once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Clickable views are held here as well as in the activity because unbind needs them to remove
   * listeners; only the logout view also has an activity field.
   */
  private View viewLoginOut;

  private View viewChangeHeaderIcon;

  private View viewNickName;

  private View viewPhoneNO;

  private View viewChangeLoginPwd;

  private View viewChangePayPwd;

  private View viewFeedBack;

  private View viewUpdateVersion;

  private View viewAboutUs;

  /**
   * If any required id is missing from source, the lookup throws, and the activity fields already
   * set in the earlier steps stay set.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.iv_headerIcon = Utils.findRequiredViewAsType(source, R.id.iv_setting_headerIcon, "field 'iv_headerIcon'", CircleImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_setting_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_setting_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.tv_updateVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_updateVersion, "field 'tv_updateVersion'", TextView.class);
    // The logout button is looked up once and used both as a typed field and as a click source, so
    // its description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_setting_loginOut, "field 'btn_loginOut' and method 'onClick'");
    target.btn_loginOut = Utils.castView(view, R.id.btn_setting_loginOut, "field 'btn_loginOut'", Button.class);
    viewLoginOut = view;
    // The debouncing listener ignores a click that comes too soon after one already handled, so a
    // rapid double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rows from here on have no activity field; they are bound only for clicks, and each
    // forwards to the same onClick as the logout button.
    view = Utils.findRequiredView(source, R.id.rl_settting_changeHeaderIcon, "method 'onClick'");
    viewChangeHeaderIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_nickName, "method 'onClick'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_phoneNO, "method 'onClick'");
    viewPhoneNO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_changeLoginPwd, "method 'onClick'");
    viewChangeLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_changePayPwd, "method 'onClick'");
    viewChangePayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_feedBack, "method 'onClick'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_updateVersion, "method 'onClick'");
    viewUpdateVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_aboutUs, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing the fields twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headerIcon = null;
    target.tv_nickName = null;
    target.tv_phoneNO = null;
    target.tv_updateVersion = null;
    target.btn_loginOut = null;

    // Each listener is detached before its stored view is dropped, because the stored reference is
    // this class's only handle on that view.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewChangeHeaderIcon.setOnClickListener(null);
    viewChangeHeaderIcon = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewPhoneNO.setOnClickListener(null);
    viewPhoneNO = null;
    viewChangeLoginPwd.setOnClickListener(null);
    viewChangeLoginPwd = null;
    viewChangePayPwd.setOnClickListener(null);
    viewChangePayPwd = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewUpdateVersion.setOnClickListener(null);
    viewUpdateVersion = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
  }
}
