/*
 * Shows a login screen whose form is a LoginView widget. The activity inflates activity_login,
 * gets mLoginView from LoginActivity_ViewBinding and hands it, together with itself, to a
 * LoginPresenter. It returns TransitionMode.RIGHT as its transition mode.
 */
package com.garlebex.qyuxcard.ui.activitys;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.presenter.LoginPresenter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.ui.views.LoginView;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_view)
    LoginView mLoginView;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initView() {
        // LoginPresenter receives mLoginView directly, so this needs LoginActivity_ViewBinding to
        // have filled that field already.
        mPresenter = new LoginPresenter(mLoginView, this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }



}
