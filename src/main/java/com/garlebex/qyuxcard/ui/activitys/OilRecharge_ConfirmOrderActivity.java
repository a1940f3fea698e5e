/*
 * Shows the details of a direct-recharge order passed in by the launching screen and lets the user
 * pay for it through one of two payment rows. The order arrives as a parcelable in the intent
 * extras and fills the text views once in initView. A tap on a payment row sends the order number
 * to the presenter and shows a progress dialog. The presenter's answer comes back through
 * handleMsg, which closes the dialog and then opens the matching payment screen with the returned
 * model or shows the error message.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.wxapi.WXPayEntryActivity;

public class OilRecharge_ConfirmOrderActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2 {
    private static final String TAG = OilRecharge_ConfirmOrderActivity.class.getSimpleName();
    private Bundle extras;
    /**
     * Stays null if the extra is missing; the labels then keep their layout text and the pay rows
     * do nothing.
     */
    private UCcardRechargeOrderInfoModel orderInfo;

    @BindView(R.id.tv_oilRecharge_confirmorder_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_oilRecharge_confirmorder_cardNO)
    TextView tv_cardNO;
    @BindView(R.id.tv_oilRecharge_confirmorder_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_oilRecharge_confirmorder_userName)
    TextView tv_userName;
    @BindView(R.id.tv_oilRecharge_confirmorder_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_oilRecharge_confirmorder_money)
    TextView tv_money;
    @BindView(R.id.tv_oilRecharge_confirmorder_payMoney)
    TextView tv_payMoney;
    @BindView(R.id.tv_oilRecharge_confirmorder_createTime)
    TextView tv_createTime;

    /**
     * The presenter is created directly in initView, so this callback has nothing to store.
     */
    @Override
    public void setPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilrecharge_confirmorder;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);

        extras = getIntent().getExtras();
        // getExtras is dereferenced without a check, so the launching intent must carry extras
        // with this key.
        orderInfo = extras.getParcelable("UCcardRechargeOrderInfoModel");

        if (orderInfo != null) {
            tv_orderNO.setText("订单号：" + orderInfo.bdo_order);
            tv_cardNO.setText("油卡号：" + orderInfo.mu_cardNO);
            // Card type 1 selects the first label; any other value selects the second.
            if (orderInfo.mu_cardType == 1) tv_cardType.setText("油卡类型：中石化");
            else tv_cardType.setText("油卡类型：中石油");
            tv_userName.setText("持卡人姓名：" + orderInfo.mu_userName);
            tv_phoneNO.setText("持卡人手机：" + orderInfo.mu_phoneNO);
            // Both amounts are concatenated as received, without any number formatting.
            tv_money.setText("充值金额：" + orderInfo.bdo_ucarvalue);
            tv_payMoney.setText("支付金额：" + orderInfo.bdo_payment);
            tv_createTime.setText("时间：" + orderInfo.bdo_createTime);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(value = {
            R.id.rl_oilRecharge_confirmorder_alipay,
            R.id.rl_oilRecharge_confirmorder_weixinPay
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_oilRecharge_confirmorder_alipay:

                if (orderInfo != null) {
                    // The server identifies the order by its order number; the progress dialog
                    // stays up until handleMsg receives this call's success or failure code.
                    mPresenter.confirmUcardRechargeOrderAliPay(orderInfo.bdo_order);
                    showProgress("确认订单...");
                }

                break;
            case R.id.rl_oilRecharge_confirmorder_weixinPay:
                if (orderInfo != null) {
                    mPresenter.confirmUcardRechargeOrderWeiXinPay(orderInfo.bdo_order);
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
        return "油卡直充——确认订单";
    }

    @Override
    public <V> void handleMsg(int type, V data) {
        dismisProgress();
        switch (type) {
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderAliPay_success:
                // Success data is the payment model, wrapped with Parcels so it can travel in the
                // Bundle under a key named after its class.
                UcardRechargeOrderAliPayModel aliPayModel = (UcardRechargeOrderAliPayModel) data;

                Bundle bundle = new Bundle();
                bundle.putParcelable("UcardRechargeOrderAliPayModel", Parcels.wrap(aliPayModel));

                startActivity(BenBenAliPayActivity.class, bundle);

                break;
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderAliPay_faild:
                // Failure data for either channel is a message string shown as a toast; the user
                // stays here and can tap again.
                ToastUtils.showToast(this, (String) data);
                break;
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderWeiXinPay_success:
                UcardRechargeOrderWeiXinPayModel weiXinPayModel = (UcardRechargeOrderWeiXinPayModel) data;

                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("UcardRechargeOrderWeiXinPayModel", Parcels.wrap(weiXinPayModel));

                // Same pattern as the other channel, but the wrapped model goes to
                // WXPayEntryActivity.
                startActivity(WXPayEntryActivity.class, bundle2);

                break;
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderWeiXinPay_faild:
                ToastUtils.showToast(this, (String) data);
                break;
        }
    }
}
