/*
 * Shows the oil-card editing layout under a fixed title and attaches an EditOilCardPresenter;
 * handleMsg ignores every message and the confirm button's click case performs no action.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;

import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.SettingsContract;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.presenter.EditOilCardPresenter;

public class EditOilCardActivity extends BaseActivity<SettingsContract.Presenter> implements SettingsContract.View2 {
    /**
     * 当前类名
     */
    private static final String className = EditOilCardActivity.class.getSimpleName();

    @Override
    protected int getLayout() {
        return R.layout.activity_editoilcard;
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
        return "编辑油卡";
    }

    @Override
    protected void initView() {
        // setPresenter below does nothing, so the presenter assigned here is the one this screen
        // keeps.
        mPresenter=new EditOilCardPresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgWhat, V obj) {

    }

    @OnClick(R.id.btn_editoilcard_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_editoilcard_ok: {//确定
                break;
            }
        }
    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {

    }
}
