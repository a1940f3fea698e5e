package com.garlebex.qyuxcard.ui.activitys;

import android.widget.TextView;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.utils.WebUtils;

public class CopyRightActivity extends BaseActivity {

    @BindView(R.id.tv_copyright_version)
    TextView tv_version;

    @Override
    protected int getLayout() {
        return R.layout.activity_copyright;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Returns null together with the false toggle above.
     */
    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "版权信息";
    }

    @Override
    protected void initView() {
        // If getAppVersion returned "1.2.0", the text would read "版本号 V1.2.0".
        tv_version.setText("版本号 V" + WebUtils.getAppVersion(CopyRightActivity.this));
    }

    @Override
    protected void initEvent() {

    }
}
