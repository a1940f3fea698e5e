/*
 * Fills FindPwdActivity's four EditText fields from the view tree, checking that each one is an
 * EditText. It also sends clicks on the reset button and the get-code row to the activity's
 * onClick through debounced listeners. unbind reverses both steps and may run only once.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qyuxcard.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View findPwdButton;

  private View getSmCodeLayout;

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout mismatch fails at bind time.
    target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_findPwd_phoneNO, "field 'et_phoneNO'", EditText.class);
    target.et_smCode = Utils.findRequiredViewAsType(source, R.id.et_findPwd_smCode, "field 'et_smCode'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_findPwd_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_findPwd_confirmPwd, "field 'et_confirmPwd'", EditText.class);
    // The local view is reused for each clickable view; the two fields keep them so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_findPwd, "method 'onClick'");
    findPwdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findPwd_getSmCode, "method 'onClick'");
    getSmCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of target is taken so its fields can still be cleared after this.target is set
    // to null.
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null releases the activity's references to its input views.
    target.et_phoneNO = null;
    target.et_smCode = null;
    target.et_newPwd = null;
    target.et_confirmPwd = null;

    findPwdButton.setOnClickListener(null);
    findPwdButton = null;
    getSmCodeLayout.setOnClickListener(null);
    getSmCodeLayout = null;
  }
}
