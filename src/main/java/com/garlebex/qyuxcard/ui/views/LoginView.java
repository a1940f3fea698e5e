/*
 * Login form view. onClick checks the phone and password fields, hands them to the presenter's
 * login and shows a progress dialog. The presenter answers through handleMsg, which either stores
 * the session and closes the host Activity or shows the server's message. The register and
 * forgot-password links open their own screens.
 */
package com.garlebex.qyuxcard.ui.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.base.RootView;
import com.garlebex.qyuxcard.contract.RoutePlanContract;
import com.garlebex.qyuxcard.domain.UserModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.ui.activitys.FindPwdActivity;
import com.garlebex.qyuxcard.ui.activitys.RegisterActivity;
import com.garlebex.qyuxcard.utils.Navigator;
import com.garlebex.qyuxcard.utils.PrefsUtils;
import com.garlebex.qyuxcard.utils.ToastUtils;

/**
 * 登录（RoutePlanContract.login）
 */
public class LoginView extends RootView<RoutePlanContract.Presenter> implements RoutePlanContract.View2, View.OnClickListener {

    /**
     * Set in initView, which runs inside RootView's constructor before this class's field
     * initializers; adding an initializer here would reset them to null after the lookup.
     */
    private EditText et_phoneNO;
    private EditText et_pwd;

    /**
     * Supplied by setActivity; while it is null, a successful login leaves the screen open.
     */
    private Activity activity;

    public LoginView(Context context) {
        super(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout() {
        inflate(mContext, R.layout.view_login, this);
    }

    @Override
    protected void initView() {
        et_phoneNO = (EditText) findViewById(R.id.et_login_phoneNO);
        et_pwd = (EditText) findViewById(R.id.et_login_pwd);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_findPwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String phoneNO = et_phoneNO.getText().toString();
                // The checks run in order, phone first and then password. The first empty field
                // shows its toast, and break skips the login call, so with both fields empty only
                // the phone prompt appears.
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(mContext, "请输入手机号");
                    break;
                }
                String pwd = et_pwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    break;
                }
                mPresenter.login(phoneNO, pwd);
                //更新加载进度条显示
                showProgress("登录中...");
                break;
            case R.id.tv_login_register:
                Navigator.getInstance(mContext).startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_findPwd:
                Navigator.getInstance(mContext).startActivity(FindPwdActivity.class);
                break;
        }
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // The dialog is closed first for every message, success or failure, so the one opened in
        // onClick never outlives the answer.
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUser.login_success:
                //登录成功
                UserModel model = (UserModel) data;
                // On success, data must be a UserModel. The global login flag and the session id
                // are set here, and the string saved under the key "SessionId" is the same one
                // kept in Constants.sessionid.
                Constants.isLogin = true;
                // 保存会话ID
                Constants.sessionid = model.sessionid;
                // 保存SessionId到Preference中
                PrefsUtils.saveString(mContext, "SessionId", model.sessionid);
                if (activity != null) {
                    activity.finish();
                }
                break;
            case MsgCode.BenBenUser.login_faild:
                // On failure, data is cast to String and shown as the toast text.
                ToastUtils.showToast(mContext, (String) data);
                break;
        }
    }
}
