/*
 * Connects MeView to its inflated layout. Each field is fetched with Utils.findRequiredView or
 * findRequiredViewAsType, which throw if the id is missing or has the wrong type. Each of the 14
 * clickable ids gets a DebouncingOnClickListener that forwards to MeView.onClick. Every clicked
 * view is kept in a field so unbind can detach its listener. unbind clears the MeView fields, then
 * the listeners, and throws IllegalStateException if called twice.
 */
package com.garlebex.qyuxcard.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.widget.CircleImageView;

public class MeView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats null as "already unbound".
   */
  private MeView target;

  /**
   * These view fields exist only so unbind can remove the click listeners. tv_me_login is also
   * stored on MeView as tv_login.
   */
  private View viewLogin;

  private View viewShare;

  private View viewSetting;

  private View viewRechargeOilCard;

  private View viewManageOilCard;

  private View viewRechargeHistory;

  private View viewOilPackage;

  private View viewDirectRechargeOilCard;

  private View viewOilPackageHistory;

  private View viewActivatedOilCardHistory;

  private View viewInvitation;

  private View viewSelesman;

  private View viewHelp;

  private View viewKefu;

  public MeView_ViewBinding(MeView target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.ll_userinfo = Utils.findRequiredViewAsType(source, R.id.ll_me_userinfo, "field 'll_userinfo'", LinearLayout.class);
    // The description names the field and the method so a missing view fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.tv_me_login, "field 'tv_login' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is stored.
    target.tv_login = Utils.castView(view, R.id.tv_me_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // reset has run on the main thread. A quick double tap therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the view itself, so MeView.onClick chooses the action by
        // v.getId().
        target.onClick(v);
      }
    });
    target.iv_headerIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_headerIcon, "field 'iv_headerIcon'", CircleImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_me_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_availableValue = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_me_availableValue, "field 'tv_availableValue'", TextView.class);
    target.tv_ucardValue = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_mi_ucardValue, "field 'tv_ucardValue'", TextView.class);
    target.tv_murlMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_murl_money, "field 'tv_murlMoney'", TextView.class);
    // Rows from here on are bound only for the click method and have no MeView field.
    view = Utils.findRequiredView(source, R.id.rl_me_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_rechargeOilCard, "method 'onClick'");
    viewRechargeOilCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_manageOilCard, "method 'onClick'");
    viewManageOilCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_rechargeHistory, "method 'onClick'");
    viewRechargeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_oilPackage, "method 'onClick'");
    viewOilPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_directRechargeOilCard, "method 'onClick'");
    viewDirectRechargeOilCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_oilPackageHistory, "method 'onClick'");
    viewOilPackageHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_activatedOilCardHistory, "method 'onClick'");
    viewActivatedOilCardHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_invitation, "method 'onClick'");
    viewInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_selesman, "method 'onClick'");
    viewSelesman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_help, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The customer-service row is the last of the 14 click bindings.
    view = Utils.findRequiredView(source, R.id.rl_me_kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the lines below can still reach the view.
    MeView target = this.target;
    // A second unbind call fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference MeView holds.
    target.ll_userinfo = null;
    target.tv_login = null;
    target.iv_headerIcon = null;
    target.tv_nickName = null;
    target.tv_availableValue = null;
    target.tv_ucardValue = null;
    target.tv_murlMoney = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into MeView.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRechargeOilCard.setOnClickListener(null);
    viewRechargeOilCard = null;
    viewManageOilCard.setOnClickListener(null);
    viewManageOilCard = null;
    viewRechargeHistory.setOnClickListener(null);
    viewRechargeHistory = null;
    viewOilPackage.setOnClickListener(null);
    viewOilPackage = null;
    viewDirectRechargeOilCard.setOnClickListener(null);
    viewDirectRechargeOilCard = null;
    viewOilPackageHistory.setOnClickListener(null);
    viewOilPackageHistory = null;
    viewActivatedOilCardHistory.setOnClickListener(null);
    viewActivatedOilCardHistory = null;
    viewInvitation.setOnClickListener(null);
    viewInvitation = null;
    viewSelesman.setOnClickListener(null);
    viewSelesman = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
