/*
 * Screen that both starts a WeChat payment and receives its result. When opened with a
 * UcardRechargeOrderWeiXinPayModel extra, initView sends the pay request right away. When WeChat
 * comes back, handleIntent routes its answer to onResp, which shows success or failure. The retry
 * button asks the presenter to confirm the order again; the answer arrives in handleMsg, which
 * replaces the stored pay parameters and sends a new request. weiXinPayModel is the state these
 * paths share.
 */
package com.garlebex.qyuxcard.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.base.Constants;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用确认订单返回的支付参数调起微信，并接收微信回传的支付结果
 */
public class WXPayEntryActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2, IWXAPIEventHandler {

    private TextView tv_payState;
    private ImageView iv_payState;
    private Button btn_pay;

    private IWXAPI api;
    /**
     * Pay parameters of the current order. It is null when the screen was opened without them, and
     * in that case the retry button stays hidden after a failure.
     */
    private UcardRechargeOrderWeiXinPayModel weiXinPayModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_wxpay_entry;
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
        return "微信支付";
    }

    @Override
    protected void initView() {
        tv_payState = findViewById(R.id.tv_wxpay_payState);
        iv_payState = findViewById(R.id.iv_wxpay_payState);
        btn_pay = findViewById(R.id.btn_wxpay_pay);

        // The presenter is created here, before any retry click can use it.
        mPresenter = new UCardPresenter(this);
        // The API object must exist before handleIntent and startWXPay, which both use it.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        // 微信回调结果时本页面由微信拉起
        api.handleIntent(getIntent(), this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras or without this key, no payment starts and the screen only shows a
            // WeChat result, if one arrives.
            weiXinPayModel = extras.getParcelable("UcardRechargeOrderWeiXinPayModel");
        }
        if (weiXinPayModel != null) {
            startWXPay();
        }
    }

    @Override
    protected void initEvent() {
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新支付
                if (weiXinPayModel != null) {
                    // A retry fetches fresh parameters for the same bdo_order from the server
                    // instead of sending the old request again.
                    mPresenter.confirmUcardRechargeOrderWeiXinPay(weiXinPayModel.bdo_order);
                    showProgress("开始支付...");
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, and handleIntent passes
        // WeChat's result to onResp when this screen is already open.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 调起微信支付
     */
    private void startWXPay() {
        // If the WeChat app is not installed, no request is sent and the retry button is hidden,
        // leaving the failure state on screen.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(this, "未安装微信，无法使用微信支付");
            tv_payState.setText("未安装微信，无法使用微信支付");
            iv_payState.setBackgroundResource(R.mipmap.qy_payfail_icon);
            btn_pay.setVisibility(View.GONE);
            return;
        }
        PayReq req = new PayReq();
        req.appId = Constants.WX_APP_ID;
        // Each PayReq field is copied from the server's parameters; pag carries the package value.
        req.partnerId = weiXinPayModel.partnerid;
        req.prepayId = weiXinPayModel.prepayid;
        req.packageValue = weiXinPayModel.pag;
        req.nonceStr = weiXinPayModel.noncestr;
        req.timeStamp = weiXinPayModel.timestamp;
        req.sign = weiXinPayModel.sign;
        // The app is registered under the same app id that the request carries, before sendReq.
        api.registerApp(Constants.WX_APP_ID);
        api.sendReq(req);

        tv_payState.setText("支付中...");
        iv_payState.setBackgroundResource(R.mipmap.qy_payloading_icon);
        btn_pay.setVisibility(View.GONE);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; responses of any other type are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {//支付成功
            tv_payState.setText("支付成功");
            iv_payState.setBackgroundResource(R.mipmap.qy_paysuccess_icon);
            btn_pay.setVisibility(View.GONE);
        } else {//支付失败或取消
            tv_payState.setText("支付失败，重新支付");
            iv_payState.setBackgroundResource(R.mipmap.qy_payfail_icon);
            // Any code other than ERR_OK, including a cancel, counts as failure. Retry is offered
            // only when weiXinPayModel holds an order that can be confirmed again.
            btn_pay.setVisibility(weiXinPayModel != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public <V> void handleMsg(int msgWhat, V obj) {
        // Each presenter answer first closes the progress dialog opened by a retry.
        dismisProgress();
        switch (msgWhat) {
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderWeiXinPay_success: {//获取微信支付订单信息成功
                // The new parameters replace the old ones before startWXPay reads them, so a later
                // retry uses this order's bdo_order.
                weiXinPayModel = (UcardRechargeOrderWeiXinPayModel) obj;
                startWXPay();
                break;
            }
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderWeiXinPay_faild: {//获取微信支付订单信息失败
                ToastUtils.showToast(this, (String) obj);
                break;
            }
        }
    }
}
