/*
 * Runs an Alipay payment for a recharge order and shows how it ended. initView reads the order
 * model from the launching intent and, if one is there, starts paying at once. The retry button
 * asks the presenter for fresh order info, and handleMsg stores the returned model and starts
 * paying again. startAliPay runs the blocking PayTask.payV2 call on a new thread and posts the
 * result map to payHandler, where resultStatus picks the success, pending or failure display.
 * aliPayModel is shared by the worker thread, the button and the presenter callback.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.Map;

/**
 * 支付宝支付
 */
public class BenBenAliPayActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2 {

    /**
     * 当前类名
     */
    private static final String className = BenBenAliPayActivity.class.getSimpleName();

    @BindView(R.id.tv_alipay_payState)
    TextView tv_payState;
    @BindView(R.id.iv_alipay_payState)
    ImageView iv_payState;
    @BindView(R.id.btn_alipay_pay)
    Button btn_pay;

    /**
     * The order being paid. It is set from the intent extras in initView and replaced by each
     * successful confirm reply in handleMsg. startAliPay reads its PayInfo and the retry button
     * reads its bdo_order.
     */
    private UcardRechargeOrderAliPayModel aliPayModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_benbenalipay;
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
        return "支付宝支付";
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(BenBenAliPayActivity.this);
        // When the extra is absent the model stays null, so no payment starts here and the retry
        // button does nothing.
        aliPayModel = getIntent().getExtras().getParcelable("UcardRechargeOrderAliPayModel");
        if (aliPayModel != null) {
            //开始调用PayTask支付宝支付工具类进行支付
            startAliPay();
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_alipay_pay)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_alipay_pay: {//重新支付
                if (aliPayModel != null) {
                    // Retry does not reuse the old PayInfo; it requests new order info by order
                    // number, and payment restarts only when handleMsg receives the success code.
                    mPresenter.confirmUcardRechargeOrderAliPay(aliPayModel.bdo_order);
                    showProgress("开始支付...");
                }
                break;
            }
        }
    }

    @Override
    public <V> void handleMsg(int msgWhat, V obj) {
        // The progress dialog is dismissed for every message, including codes that neither case
        // below handles.
        dismisProgress();
        switch (msgWhat) {
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderAliPay_success: {//获取支付宝订单信息成功
                // The model is replaced before startAliPay runs, so the worker thread reads the
                // new PayInfo rather than the previous one.
                aliPayModel = (UcardRechargeOrderAliPayModel) obj;
                //开始调用PayTask支付宝支付工具类进行支付
                startAliPay();
                break;
            }
            case MsgCode.BenBenUCard.confirmUcardRechargeOrderAliPay_faild: {//获取支付宝订单信息失败
                // On failure the payload is an error string, and the previous model is kept so the
                // retry button can be pressed again.
                ToastUtils.showToast(BenBenAliPayActivity.this, (String) obj);
                break;
            }
        }
    }

    /**
     * 开始调用支付宝支付
     */
    private void startAliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //支付宝支付任务类
                PayTask alipay = new PayTask(BenBenAliPayActivity.this);
                //调用支付任务工具类进行支付
                Map<String, String> result = alipay.payV2(aliPayModel.PayInfo, true);
                //发送支付信息
                Message msg = new Message();
                // 1002 is the only code payHandler handles, so this value must match the case
                // there.
                msg.what = 1002;
                msg.obj = result;
                // The result goes through the handler because the views below may only be changed
                // on the main thread.
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中执行支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //阿里支付
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002: {
                    @SuppressWarnings("unchecked")
                    //支付宝返回的支付结果
                            Map<String, String> aliPayResultMap = (Map<String, String>) msg.obj;
                    // resultStatus alone decides the display: "9000" is success, "8000" is
                    // processing, and any other value, including a missing key (null), falls to
                    // failure.
                    String resultStatus = aliPayResultMap.get("resultStatus");
                    Log.i(className, "aliPayResultMap:==================== :  " + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        String resultInfo = aliPayResultMap.get("result");  //支付宝信息
                        tv_payState.setText("支付成功");
                        iv_payState.setBackgroundResource(R.mipmap.qy_paysuccess_icon);
                        // The retry button is hidden on success and while pending, so a completed
                        // or in-progress payment cannot be started again from here; only the
                        // failure branch shows it.
                        btn_pay.setVisibility(View.GONE);
                        break;
                    }
                    else if (TextUtils.equals(resultStatus, "8000")) {//支付中
                        tv_payState.setText("支付中...");
                        iv_payState.setBackgroundResource(R.mipmap.qy_payloading_icon);
                        btn_pay.setVisibility(View.GONE);
                        break;
                    } else {//支付失败
                        tv_payState.setText("支付失败，重新支付");
                        iv_payState.setBackgroundResource(R.mipmap.qy_payfail_icon);
                        btn_pay.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void setPresenter(OilCardListContract.Presenter presenter) {
    }
}
