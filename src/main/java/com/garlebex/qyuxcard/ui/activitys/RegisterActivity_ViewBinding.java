/*
 * Connects the registration screen to its layout. Four text inputs, the agreement checkbox and the
 * register button go into the activity's fields. Taps on the register button, the get-code row and
 * the agreement text all reach the activity's one onClick. Only the button is both a field and a
 * click target. unbind nulls the fields, detaches the three listeners and throws if called again.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerButtonView;

  private View getSmCodeView;

  private View userAgreementView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_register_phoneNO, "field 'et_phoneNO'", EditText.class);
    target.et_smCode = Utils.findRequiredViewAsType(source, R.id.et_register_smCode, "field 'et_smCode'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_confirmPwd, "field 'et_confirmPwd'", EditText.class);
    target.cb_userAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_userAgreement, "field 'cb_userAgreement'", CheckBox.class);
    // The description names both uses, so a missing view reports the field and the method
    // together. castView then checks that the same view is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    // Stored apart from target.btn_register because unbind clears that field first and still needs
    // this reference to remove the listener.
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_getSmCode, "method 'onClick'");
    getSmCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_userAgreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phoneNO = null;
    target.et_smCode = null;
    target.et_newPwd = null;
    target.et_confirmPwd = null;
    target.cb_userAgreement = null;
    target.btn_register = null;

    // Runs after the fields are nulled. The listeners are removed so these views no longer call
    // the released activity.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    getSmCodeView.setOnClickListener(null);
    getSmCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
