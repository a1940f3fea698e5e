/*
 * One screen serves three password operations, chosen by the OperPwdType passed in the intent
 * under "operPwdType". initView shows the SMS code row for the two pay-password types and hides it
 * for the login password. onClick checks the three password fields, then calls the presenter
 * according to the type and shows a progress dialog. Results come back through handleMsg, which
 * shows the server message or error text and closes the screen only after a successful change.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.OilCardContract;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.ChangePwdPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    /**
     * 当前类名
     */
    private static final String className = ChangePwdActivity.class.getSimpleName();
    @BindView(R.id.et_changepwd_oldPwd)
    EditText et_oldPwd;
    @BindView(R.id.et_changepwd_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_changepwd_confirmPwd)
    EditText et_confirmPwd;
    @BindView(R.id.et_findPwd_smCode)
    EditText et_smCode;
    @BindView(R.id.rl_findPwd_smCode)
    RelativeLayout rl_smCode;

    private Bundle args;
    /**
     * Read once in initView. Both the row visibility and the submit branch in onClick switch on
     * it, so initView must run before any click is handled.
     */
    private OperPwdType operType;

    @Override
    protected int getLayout() {
        return R.layout.activity_changepassword;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "修改密码";
    }

    @Override
    protected void initView() {
        mPresenter = new ChangePwdPresenter(this);
        args = getIntent().getExtras();
        // The caller must put an OperPwdType under this key; switching on a null enum value throws
        // a NullPointerException.
        operType = (OperPwdType) args.getSerializable("operPwdType");
        switch (operType) {
            case ChangeLoginPwd: {
                //修改登录密码
                rl_smCode.setVisibility(View.GONE);
                break;
            }
            case AddPayPwd: {
                //设置/添加交易密码
                rl_smCode.setVisibility(View.VISIBLE);
                break;
            }
            case ChangePayPwd: {
                //修改交易密码
                rl_smCode.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgWhat, V obj) {
        // Dismissed for every code, so the progress dialog from either the SMS-code request or a
        // submit ends here.
        dismisProgress();
        switch (msgWhat) {
            case MsgCode.BenBenUser.changeLoginPwd_success: {//修改登录密码成功
                // Success payloads are a SimpleModel whose msg is shown, while failure payloads
                // are a plain String message.
                ToastUtils.showToast(this, ((SimpleModel) obj).msg);
                // The screen closes only on success, so after a failure the user stays on the
                // screen and can correct the input.
                finish();
                break;
            }
            case MsgCode.BenBenUser.changeLoginPwd_faild: {//添加修改登录密码失败
                ToastUtils.showToast(this, (String) obj);
                break;
            }
            case MsgCode.BenBenUser.getPayPwdSmCode_success: {//获取验证码成功
                // Receiving the code does not close the screen; the user still has to submit.
                ToastUtils.showToast(this, ((SimpleModel) obj).msg);
                break;
            }
            case MsgCode.BenBenUser.getPayPwdSmCode_faild: {//获取验证码失败
                ToastUtils.showToast(this, (String) obj);
                break;
            }
            case MsgCode.BenBenUser.changePayPwd_success: {//设置修改支付密码成功
                ToastUtils.showToast(this, ((SimpleModel) obj).msg);
                finish();
                break;
            }
            case MsgCode.BenBenUser.changePayPwd_faild: {//设置修改支付密码失败
                ToastUtils.showToast(this, (String) obj);
                break;
            }
        }
    }

    @OnClick({R.id.btn_changePwd, R.id.ll_findPwd_getSmCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_findPwd_getSmCode: {
                //获取验证码
                mPresenter.getPayPwdSmCode();
                showProgress("获取验证码...");
                break;
            }
            case R.id.btn_changePwd: {
                String oldPwd = et_oldPwd.getText().toString();
                // The checks run in the order old, new, confirm, then match. The first one that
                // fails shows a toast, and its break leaves the outer case, so no request is sent.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showToast(this, "请输入旧密码");
                    break;
                }
                String newPwd = et_newPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast(this, "请输入新密码");
                    break;
                }
                String confirmPwd = et_confirmPwd.getText().toString();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast(this, "请输入确认密码");
                    break;
                }
                // The comparison is exact and case-sensitive with no trimming, so "abc " and "abc"
                // are rejected as different.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showToast(this, "两次输入的密码不一致");
                    break;
                }
                switch (operType) {
                    case ChangeLoginPwd: {
                        //修改登录密码
                        mPresenter.changeLoginPwd(oldPwd, newPwd);
                        showProgress("操作中...");
                        break;
                    }
                    case AddPayPwd: {
                        //设置/添加交易密码
                        break;
                    }
                    case ChangePayPwd: {
                        //修改交易密码
                        String smCode = et_smCode.getText().toString();
                        if (TextUtils.isEmpty(smCode)) {
                            ToastUtils.showToast(this, "请输入验证码");
                            // This break leaves only the inner switch. The outer break after it
                            // then ends the click, so no request is sent without a code.
                            break;
                        }
                        // Only this type sends the SMS code together with the old and new
                        // passwords.
                        mPresenter.changePayPwd(oldPwd, newPwd, smCode);
                        showProgress("操作中...");
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    /**
     * 密码操作类型
     */
    public enum OperPwdType {
        /**
         * 修改登录密码
         */
        ChangeLoginPwd,
        /**
         * 设置/添加交易密码/支付密码
         */
        AddPayPwd,
        /**
         * 修改交易密码
         */
        ChangePayPwd
    }
}
