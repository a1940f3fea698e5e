/*
 * Builds the feedback screen from activity_feedback and sends clicks on its two bound views into
 * onClick. A click on the ll_feedback_kefu row first asks for the phone permission group through
 * PermissionRequester. If the permission is granted, it opens the dialer with
 * Constants.serverPhoneNO filled in; if it is refused, it shows a toast. A FeedBackPresenter is
 * attached in initView through the inherited mPresenter field.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.AccountContract;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.presenter.FeedBackPresenter;
import com.garlebex.qyuxcard.utils.PermissionRequester;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.yanzhenjie.permission.Permission;

public class FeedBackActivity extends BaseActivity<AccountContract.Presenter> implements AccountContract.View2 {


    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

        // mPresenter belongs to BaseActivity; this gives the screen a FeedBackPresenter that
        // receives this activity as its view.
        mPresenter = new FeedBackPresenter(this);
    }

    private static final String TAG = FeedBackActivity.class.getSimpleName();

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

    public void attachPresenter(AccountContract.Presenter presenter) {

    }

    @Override
    public <V> void handleMsg(int what, V data) {
    }

    @Override
    public void setPresenter(Object presenter) {
        // The untyped presenter is cast to AccountContract.Presenter before it is forwarded, so
        // any other type throws ClassCastException here.
        attachPresenter((AccountContract.Presenter) presenter);
    }


    @OnClick({R.id.btn_feedBack, R.id.ll_feedback_kefu})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_feedback_kefu:
                // A new requester is built on every click, so each tap on the row asks again after
                // an earlier denial. The dialer is reached only from onGranted.
                new PermissionRequester(this, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        // ACTION_DIAL only shows the dialer with the number filled in and does not
                        // place the call itself.
                        startActivity(new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + Constants.serverPhoneNO)));


                    }

                    @Override
                    public void onDenied(int requestCode) {
                        // On denial the screen stays as it is and only a toast appears.
                        ToastUtils.showToast(getApplicationContext(), "您拒绝了电话权限，无法调用电话界面");
                    }
                }).requestPermissions(new String[][]{
                        Permission.PHONE
                });
                break;
        }

    }
}
