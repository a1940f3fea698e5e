/*
 * Registers a new account by phone number, SMS code and password through RegisterPresenter. The
 * register button is enabled only while the agreement box is checked. onClick validates the fields
 * and starts presenter requests, and every result arrives in handleMsg. A successful registration
 * marks the app as logged in, stores the session id in Constants and in preferences, closes the
 * login screen and finishes this one.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.RegisterPresenter;
import com.garlebex.qyuxcard.contract.DraftContract;
import com.garlebex.qyuxcard.utils.ActivityStack;
import com.garlebex.qyuxcard.utils.PrefsUtils;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;

public class RegisterActivity extends BaseActivity<DraftContract.Presenter> implements DraftContract.View2 {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.et_register_phoneNO)
    EditText et_phoneNO;
    @BindView(R.id.et_register_smCode)
    EditText et_smCode;
    @BindView(R.id.et_register_pwd)
    EditText et_newPwd;
    @BindView(R.id.et_register_confirmPwd)
    EditText et_confirmPwd;

    @BindView(R.id.cb_register_userAgreement)
    CheckBox cb_userAgreement;
    @BindView(R.id.btn_register)
    Button btn_register;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected String initTitle() {
        return "注册";
    }

    @Override
    protected void initView() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void initEvent() {
        // The button's enabled state follows the checkbox on every change. Its state before the
        // first change comes from the layout, not from here.
        cb_userAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_register.setEnabled(true);
                } else {
                    btn_register.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.btn_register, R.id.ll_register_getSmCode, R.id.tv_register_userAgreement})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the phone number is checked before a code is requested. The progress dialog
            // stays up until handleMsg receives the success or failure code.
            case R.id.ll_register_getSmCode:
                String phoneNO = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    break;
                }
                //获取验证码
                mPresenter.getRegisterSmCode(phoneNO);
                //更新加载进度条显示
                showProgress("获取验证码...");
                break;
            case R.id.tv_register_userAgreement:
                // Opens the user agreement in a page through WebUtils, with a fixed address and
                // title.
                WebUtils.openUrlPage(this, "http://cardservice.example/ques/xieyi.html", "易途用户服务协议");

                break;
            // Validation order is phone, new password, confirmation, match, then SMS code, and the
            // first failure shows a toast and stops. For example, "abc123" and "abc124" stop at
            // the mismatch before the SMS code is read.
            case R.id.btn_register:
                String phoneNO1 = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNO1)) {
                    ToastUtils.showToast(this, "请输入手机号");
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
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showToast(this, "两次输入的密码不一致");
                    break;
                }
                String smsCode = et_smCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast(this, "请输入验证码");
                    break;
                }

                // The confirmation text is only compared above and is not sent.
                mPresenter.register(phoneNO1, newPwd, smsCode);

                //更新加载进度条显示
                showProgress("操作中...");
                break;
        }
    }

    public void attachPresenter(DraftContract.Presenter presenter) {
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((DraftContract.Presenter) presenter);
    }

    @Override
    public <V> void handleMsg(int msgType, V data) {
        //更新加载进度条显示
        dismisProgress();

        // A successful code request shows the msg from SimpleModel, while both failure codes carry
        // a plain String.
        switch (msgType) {
            case MsgCode.BenBenUser.getRegisterSmCode_success:
                ToastUtils.showToast(this, ((SimpleModel) data).msg);
                break;
            case MsgCode.BenBenUser.getRegisterSmCode_faild:
                ToastUtils.showToast(this, (String) data);
                break;
            // The session id is written both to static Constants and to preferences under the key
            // "SessionId".
            case MsgCode.BenBenUser.register_success:
                //注册成功
                UserModel user = (UserModel) data;
                //已经登录
                Constants.isLogin = true;
                // 保存会话ID
                Constants.sessionid = user.sessionid;
                // 保存SessionId到Preference中
                PrefsUtils.saveString(this, "SessionId", user.sessionid);

                //结束登录页面
                ActivityStack.getInstance().finishActivity(LoginActivity.class.getName());

                // LoginActivity is finished by class name through ActivityStack before this
                // activity finishes, so neither screen stays open after a successful registration.
                finish();
                break;
            case MsgCode.BenBenUser.register_faild:
                ToastUtils.showToast(this, (String) data);
                break;
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
