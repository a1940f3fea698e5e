/*
 * Shows the personal-center page. initView inflates the card-info layout and lets ButterKnife fill
 * the header image and three text fields, and wires the two header buttons to onClick. A presenter
 * must be supplied through bindPresenter or setPresenter before initData, which asks that
 * presenter for user info. The answer comes back through handleMsg, which hides the progress
 * indicator and then either fills the views from a UserInfoModel or shows the error string in a
 * toast.
 */
package com.garlebex.qyuxcard.ui.views.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BasePager;
import com.garlebex.qyuxcard.contract.CouponContract;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.ui.activitys.OilCardListActivity;
import com.garlebex.qyuxcard.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qyuxcard.utils.ImageLoader;
import com.garlebex.qyuxcard.utils.Navigator;
import com.garlebex.qyuxcard.widget.CircleImageView;

/**
 * 个人中心
 *
 */
public class MeInfoHolder extends BasePager implements CouponContract.View2 {

    @BindView(R.id.iv_me_headerIcon)
    CircleImageView iv_headerIcon;
    @BindView(R.id.tv_cardinfo_me_availableValue)
    TextView tv_availableValue;
    @BindView(R.id.tv_cardinfo_mi_ucardValue)
    TextView tv_ucardValue;
    @BindView(R.id.tv_cardinfo_murl_money)
    TextView tv_murlMoney;

    /**
     * Set only through bindPresenter; initData calls it without a check, so binding must come
     * first.
     */
    CouponContract.Presenter presenter;

    public MeInfoHolder(Context context) {
        super(context);
    }


    @Override
    public void bindPresenter(CouponContract.Presenter presenter) {
        // checkNotNull throws NullPointerException here for a null presenter, rather than later
        // when initData uses it.
        this.presenter = Preconditions.checkNotNull(presenter);

    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Runs for every message code, so the progress indicator is dismissed even for codes the
        // switch ignores.
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUser.getUserInfo_success:
                // On success the payload must be a UserInfoModel, and on failure it must be a
                // String; any other type throws ClassCastException at the cast.
                UserInfoModel info = (UserInfoModel) data;
                ImageLoader.loadImage(mContext,iv_headerIcon,info.me_headpic);
                tv_availableValue.setText(info.me_availableValue);
                tv_ucardValue.setText(info.mi_ucardValue);
                tv_murlMoney.setText(info.murl_money);
                break;
            case MsgCode.BenBenUser.getUserInfo_faild:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        presenter.getUserInfo();

    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_oilcardinfo, null);
        // Until this binding runs, the annotated fields are null, so handleMsg must not be reached
        // before initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_headerview_storedOilCard, R.id.iv_headerview_managerOilCard})
    public void
    onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_headerview_managerOilCard://油卡管理
                Bundle bundle_oilCardType = new Bundle();
                // Both buttons send their mode as a Serializable extra under the same "operType"
                // key: Edit for card management here, Stored for recharge below.
                bundle_oilCardType.putSerializable("operType", OilCardListActivity.OperOilCardType.Edit);
                Navigator.getInstance(mContext).startActivityWithBundle(OilCardListActivity.class, bundle_oilCardType);
                break;
            case R.id.iv_headerview_storedOilCard://充值油卡
                Bundle bundle = new Bundle();
                bundle.putSerializable("operType", RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Stored);
                Navigator.getInstance(mContext).startActivityWithBundle(RechargeOilCardChooseQuotaActivity.class, bundle);
                break;
        }
    }


    @Override
    public void setPresenter(Object presenter) {
        // Unchecked cast: any object that is not a CouponContract.Presenter throws
        // ClassCastException here.
        bindPresenter((CouponContract.Presenter) presenter);
    }
}
