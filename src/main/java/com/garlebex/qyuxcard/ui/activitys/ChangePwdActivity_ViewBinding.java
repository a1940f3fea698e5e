/*
 * Wires the password-change screen. The constructor stores the old, new and confirm password
 * inputs, the SMS-code input and its row on the activity. It then sends taps on the change button
 * and on the get-code row to the activity's single onClick. unbind clears all five fields and
 * detaches both listeners, and it can run only once per binding.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * The change button and the get-code row are bound for clicks only and get no activity field, so
   * these references are the only way unbind can reach them.
   */
  private View btnChangePwdView;

  private View getSmCodeView;

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_oldPwd, "field 'et_oldPwd'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_confirmPwd, "field 'et_confirmPwd'", EditText.class);
    target.et_smCode = Utils.findRequiredViewAsType(source, R.id.et_findPwd_smCode, "field 'et_smCode'", EditText.class);
    target.rl_smCode = Utils.findRequiredViewAsType(source, R.id.rl_findPwd_smCode, "field 'rl_smCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_changePwd, "method 'onClick'");
    btnChangePwdView = view;
    // DebouncingOnClickListener drops a quick repeat tap, so a double tap does not trigger onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findPwd_getSmCode, "method 'onClick'");
    getSmCodeView = view;
    // Both listeners call the same target.onClick and pass the tapped view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldPwd = null;
    target.et_newPwd = null;
    target.et_confirmPwd = null;
    target.et_smCode = null;
    target.rl_smCode = null;

    // Clearing the listeners releases the anonymous listeners, each of which holds the activity.
    btnChangePwdView.setOnClickListener(null);
    btnChangePwdView = null;
    getSmCodeView.setOnClickListener(null);
    getSmCodeView = null;
  }
}
