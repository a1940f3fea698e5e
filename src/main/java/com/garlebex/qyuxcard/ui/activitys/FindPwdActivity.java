/*
 * Handles password recovery by checking the form locally and then asking the presenter, a
 * FindPwdPresenter, either to send a verification code or to reset the password. Each request
 * shows a progress indicator. The presenter answers through handleMsg with a MsgCode value; that
 * hides the progress and shows a toast taken from a SimpleModel's msg on success or from a plain
 * String on failure. Only a successful reset closes the activity; a sent code leaves the user on
 * the form to enter it.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.PasswordContract;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.FindPwdPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;


public class FindPwdActivity extends BaseActivity<PasswordContract.Presenter> implements PasswordContract.View2 {

    private static final String TAG = FindPwdActivity.class.getSimpleName();
    /**
     * FindPwdActivity_ViewBinding fills these EditText fields and sets them back to null in
     * unbind, so they are only usable between those two points.
     */
    @BindView(R.id.et_findPwd_phoneNO)
    EditText et_phoneNO;
    @BindView(R.id.et_findPwd_smCode)
    EditText et_smCode;
    @BindView(R.id.et_findPwd_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_findPwd_confirmPwd)
    EditText et_confirmPwd;

    @Override
    protected int getLayout() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected void initView() {

        mPresenter = new FindPwdPresenter(this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    public void attachPresenter(PasswordContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // A presenter of any type other than PasswordContract.Presenter throws ClassCastException
        // at this cast.
        attachPresenter((PasswordContract.Presenter) presenter);
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Progress is dismissed before the switch, so it also closes for message codes the switch
        // does not list.
        dismisProgress();
        switch (what) {
            // Success codes carry a SimpleModel and failure codes a String. The casts depend on
            // the presenter pairing them that way, otherwise they throw ClassCastException.
            case MsgCode.BenBenUser.getFindPwdSmCode_success:

                ToastUtils.showToast(FindPwdActivity.this, ((SimpleModel) data).msg);
                break;
            case MsgCode.BenBenUser.getFindPwdSmCode_faild:
                ToastUtils.showToast(FindPwdActivity.this, (String) data);

                break;
            case MsgCode.BenBenUser.findPwd_success:
                ToastUtils.showToast(FindPwdActivity.this, ((SimpleModel) data).msg);
                // The screen closes only after a successful reset; a failed reset keeps the form
                // filled so the user can try again.
                finish();
                break;
            case MsgCode.BenBenUser.findPwd_faild:
                ToastUtils.showToast(FindPwdActivity.this, (String) data);

                break;
        }
    }

    @OnClick({R.id.btn_findPwd, R.id.ll_findPwd_getSmCode})
    public void onClick(View view) {
        String phoneNO, smCode, newPwd, confirmPwd;
        switch (view.getId()) {
            case R.id.ll_findPwd_getSmCode:
                // Requesting a code checks only that the phone number is not empty; the format is
                // not checked here.
                phoneNO = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(FindPwdActivity.this, "请输入手机号");
                    return;
                }
                mPresenter.getFindPwdSmCode(phoneNO);
                showProgress("");
                break;
            case R.id.btn_findPwd:
                // The checks run in a fixed order: phone, new password, confirmation, match, then
                // code. The first failure toasts and returns. For example, with an empty phone and
                // every other field filled, only the "enter phone number" toast appears and no
                // request is sent.
                phoneNO = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(FindPwdActivity.this, "请输入手机号");
                    return;
                }
                newPwd = et_newPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast(FindPwdActivity.this, "请输入新密码");
                    return;
                }
                confirmPwd = et_confirmPwd.getText().toString();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast(FindPwdActivity.this, "请输入确认密码");
                    return;
                }
                // equals compares exactly and is case-sensitive, and TextUtils.isEmpty does not
                // trim. So "abc" and "abc " count as different, while a lone space passes the
                // emptiness checks.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showToast(FindPwdActivity.this, "两次输入的密码不一致");
                    return;
                }
                smCode = et_smCode.getText().toString();
                if (TextUtils.isEmpty(smCode)) {
                    ToastUtils.showToast(FindPwdActivity.this, "请输入验证码");
                    return;
                }
                // confirmPwd is not sent; it serves only the local match check above.
                mPresenter.findPwd(phoneNO, newPwd, smCode);
                showProgress("");
                break;
        }
    }
}
