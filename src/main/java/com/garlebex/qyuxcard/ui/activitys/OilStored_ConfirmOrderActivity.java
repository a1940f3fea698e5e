/*
 * Shows a stored-value recharge order passed in by the launching screen and lets the user confirm
 * or cancel it. The order arrives as a parcelable in the intent extras and fills the labels in
 * initView. The confirm and cancel buttons send the order id to the presenter behind a progress
 * dialog. handleMsg closes the dialog; on success a confirmed order opens the recharge history
 * before leaving, a cancelled one just finishes, and failures show the message and keep the screen
 * open.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.SimpleModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.utils.ToastUtils;

public class OilStored_ConfirmOrderActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2 {
    private static final String TAG = OilStored_ConfirmOrderActivity.class.getSimpleName();
    private Bundle extras;
    /**
     * Null when the extra is absent; the buttons then send nothing.
     */
    private UCcardStoredOrderInfoModel orderInfo;

    @BindView(R.id.tv_oilstored_confirmorder_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_oilstored_confirmorder_cardNO)
    TextView tv_cardNO;
    @BindView(R.id.tv_oilstored_confirmorder_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_oilstored_confirmorder_userName)
    TextView tv_userName;
    @BindView(R.id.tv_oilstored_confirmorder_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_oilstored_confirmorder_money)
    TextView tv_money;
    @BindView(R.id.tv_oilstored_confirmorder_createTime)
    TextView tv_createTime;

    /**
     * The presenter is created directly in initView, so this callback has nothing to store.
     */
    @Override
    public void setPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilstored_confirmorder;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);

        extras = getIntent().getExtras();
        // getExtras is used without a null check, so the launching intent must supply extras with
        // this key.
        orderInfo = extras.getParcelable("UCcardStoredOrderInfoModel");

        if (orderInfo != null) {
            tv_orderNO.setText("订单号：" + orderInfo.muro_order);
            tv_cardNO.setText("油卡号：" + orderInfo.mu_cardNO);
            // Card type 1 selects the first label; any other value selects the second.
            if (orderInfo.mu_cardType == 1) tv_cardType.setText("油卡类型：中石化");
            else tv_cardType.setText("油卡类型：中石油");
            tv_userName.setText("持卡人姓名：" + orderInfo.mu_userName);
            tv_phoneNO.setText("持卡人手机：" + orderInfo.mu_phoneNO);
            tv_money.setText("充值金额：" + orderInfo.muro_money);
            tv_createTime.setText("充值时间：" +  orderInfo.muro_createTime);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(value = {
            R.id.ll_oilstored_confirmorder_kefu,
            R.id.btn_oilstored_confirmorder_cancel,
            R.id.btn_oilstored_confirmorder_confirm
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_oilstored_confirmorder_cancel:

                if (orderInfo != null) {
                    // This screen identifies the order to the server by muro_id, not by the order
                    // number shown at the top.
                    mPresenter.cancelUcardStoredOrder(orderInfo.muro_id);
                    showProgress("取消订单...");
                }

                break;
            case R.id.btn_oilstored_confirmorder_confirm:
                if (orderInfo != null) {
                    mPresenter.confirmUcardStoredOrder(orderInfo.muro_id);
                    showProgress("确认订单...");
                }
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "油卡充值——确认订单";
    }

    @Override
    public <V> void handleMsg(int type, V data) {
        dismisProgress();
        switch (type) {
            case MsgCode.BenBenUCard.confirmUcardStoredOrder_success:
                SimpleModel selectSimpleModel = (SimpleModel) data;

                // History is started before finish so the user lands on it and Back does not
                // return to the confirmed order.
                startActivity(RechargeHistoryActivity.class);

                finish();
                break;
            case MsgCode.BenBenUCard.confirmUcardStoredOrder_faild:
                // Failure data is a message string; the screen stays open so the user can retry or
                // cancel.
                ToastUtils.showToast(this, (String) data);
                break;
            case MsgCode.BenBenUCard.cancelUcardStoredOrder_success:
                SimpleModel deleteSimpleModel = (SimpleModel) data;

                // Cancelling closes this screen without opening another.
                finish();
                break;
            case MsgCode.BenBenUCard.cancelUcardStoredOrder_faild:
                ToastUtils.showToast(this, (String) data);
                break;
        }
    }
}
