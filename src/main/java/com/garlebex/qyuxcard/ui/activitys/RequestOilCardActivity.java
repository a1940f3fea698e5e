/*
 * Shows the oil-card application screen: it sets the layout and title, creates a ViewPresenter for
 * the empty contract, and registers this activity as the click listener of the code-request row.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.presenter.ViewPresenter;
import com.garlebex.qyuxcard.contract.EmptyContract;

/**
 * 申请油卡
 */

public class RequestOilCardActivity extends BaseActivity<EmptyContract.Presenter> implements View.OnClickListener,EmptyContract.View2 {

    private static final String TAG = RequestOilCardActivity.class.getSimpleName();


    @BindView(R.id.ll_requestOilCard_getMsgCode)
    LinearLayout ll_getMsgCode;
    @Override
    protected int getLayout() {
        return R.layout.activity_requestoilcard;
    }

    @Override
    protected String initTitle() {

        return "申请易途油卡";
    }

    @Override
    protected void initView() {
        mPresenter = new ViewPresenter(this);

    }

    @Override
    protected void initEvent() {

        // The listener is set by hand here rather than with @OnClick, so clicks on this row reach
        // the View.OnClickListener override below.
        ll_getMsgCode.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        v.getId();

    }



    public void attachPresenter(EmptyContract.Presenter presenter) {

    }

    /**
     * Casts the untyped presenter to the empty contract's type; an object of another type throws
     * ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((EmptyContract.Presenter)presenter);

    }

    @Override
    public <V> void handleMsg(int msgType, V paramEntity) {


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
