/*
 * Shows the splash background with a slow zoom and moves on to MainActivity when showEmpty is
 * called. initView creates a SplashPresenter and scales the background layout to 112% over two
 * seconds after a 100 ms delay.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.presenter.SplashPresenter;
import com.garlebex.qyuxcard.contract.EmptyStateContract;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<EmptyStateContract.Presenter> implements EmptyStateContract.View2 {


    @BindView(R.id.rl_splash_bg)
    RelativeLayout rl_splash_bg;

    @Override
    protected boolean toggleOverridePendingTransition() {
        // No custom transition is used, which is why the mode below can be null.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initView() {
        mPresenter = new SplashPresenter(this);
        rl_splash_bg.animate().scaleX(1.12f).scaleY(1.12f).setDuration(2000L).setStartDelay(100L).start();
    }

    @Override
    public <V> void handleMsg(int tag, V msg) {

    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((EmptyStateContract.Presenter) presenter);
    }

    public void bindPresenter(EmptyStateContract.Presenter presenter) {

    }

    @Override
    public void showEmpty() {
        // MainActivity is started with a fade, and this activity finishes so that going back does
        // not return to the splash.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
