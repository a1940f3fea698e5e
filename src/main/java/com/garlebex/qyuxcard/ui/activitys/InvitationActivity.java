/*
 * Shows a screen with a single bound share button. A click opens ShareHelper's share dialog with
 * an empty first argument and a fixed content string. It sets no presenter.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.utils.ShareHelper;

public class InvitationActivity extends BaseActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {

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

    @OnClick(R.id.btn_invitation_share)
    public void onClick(View view) {

        // ShareHelper.getInstance is called again on each click with this activity as the context.
        ShareHelper.getInstance(this).showShareDialog("","这是分享的内容");



    }
}
