/*
 * Shows a screen with four radio buttons in one group, bound to ids ending in 100, 200, 500 and
 * 1000, plus a row that opens RechargeHistoryActivity. A UCardPresenter is created in initView,
 * but this class makes no calls on it. attachPresenter and handleMsg have empty bodies, so no
 * presenter message changes this screen.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.contract.OilCardListContract;

@Deprecated
public class RechargeOilCardActivity extends BaseActivity<OilCardListContract.Presenter>
        implements View.OnClickListener,OilCardListContract.View2 {

    private static final String TAG = RechargeOilCardActivity.class.getSimpleName();


    @BindView(R.id.rg_rechargeoilcard)
    RadioGroup rg_rechargeoilcard;
    @BindView(R.id.rb_rechargeoilcard_100)
    RadioButton rb_100;
    @BindView(R.id.rb_rechargeoilcard_200)
    RadioButton rb_200;
    @BindView(R.id.rb_rechargeoilcard_500)
    RadioButton rb_500;
    @BindView(R.id.rb_rechargeoilcard_1000)
    RadioButton rb_1000;


    @Override
    protected int getLayout() {
        return R.layout.activity_rechargeoilcard;
    }


    @Override
    protected String initTitle() {

        return "充值油卡";
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);
    }

    @Override
    protected void initEvent() {

        // On each selection change, all four buttons are cleared first and then the one whose id
        // matches checkedId is set again. An id outside the four cases leaves all of them cleared.
        rg_rechargeoilcard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                uncheckAll();
                switch (checkedId) {
                    case R.id.rb_rechargeoilcard_100:
                        rb_100.setChecked(true);

                        break;
                    case R.id.rb_rechargeoilcard_200:
                        rb_200.setChecked(true);
                        break;
                    case R.id.rb_rechargeoilcard_500:
                        rb_500.setChecked(true);
                        break;
                    case R.id.rb_rechargeoilcard_1000:
                        rb_1000.setChecked(true);
                        break;
                }
            }
        });
    }


    /**
     * Resets the checked state of all four buttons so the listener can then set just the chosen
     * one.
     */
    private void uncheckAll() {

        rb_100.setChecked(false);
        rb_200.setChecked(false);
        rb_500.setChecked(false);
        rb_1000.setChecked(false);

    }


    @Override
    @OnClick(R.id.ll_rechargeoilcard_history)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_rechargeoilcard_history:
                startActivity(new Intent(this, RechargeHistoryActivity.class));
                break;


        }

    }



    public void attachPresenter(OilCardListContract.Presenter presenter) {

    }

    /**
     * Casts the untyped presenter to the contract type before handing it on; an object of another
     * type throws ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((OilCardListContract.Presenter)presenter);

    }

    @Override
    public <V> void handleMsg(int msgType, V paramEntity) {


    }




    /**
     * No transition mode is supplied here, and toggleOverridePendingTransition below returns
     * false.
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
