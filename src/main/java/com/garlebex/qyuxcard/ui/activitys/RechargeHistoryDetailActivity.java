/*
 * Shows the detail of one direct recharge order. initView reads the "bdo_id" extra put there by
 * RechargeHistoryActivity.onItemClick, asks UCardPresenter for the order and shows progress.
 * handleMsg then fills the labels from the returned model, turning numeric codes into text and
 * icons through three separate switches: payment state, recharge state and payment method. A
 * failure only shows a toast.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.utils.ToastUtils;

public class RechargeHistoryDetailActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2 {
    private static final String TAG = RechargeHistoryDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_rechargehistorydetail_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_rechargehistorydetail_cardNO)
    TextView tv_cardNO;
    @BindView(R.id.tv_rechargehistorydetail_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_rechargehistorydetail_userName)
    TextView tv_userName;
    @BindView(R.id.tv_rechargehistorydetail_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_rechargehistorydetail_ucarvalue)
    TextView tv_ucarvalue;
    @BindView(R.id.tv_rechargehistorydetail_payment)
    TextView tv_payment;
    @BindView(R.id.tv_rechargehistorydetail_payType)
    TextView tv_payType;
    @BindView(R.id.tv_rechargehistorydetail_createTime)
    TextView tv_createTime;
    @BindView(R.id.iv_rechargehistorydetail_payState)
    ImageView iv_payState;
    @BindView(R.id.tv_rechargehistorydetail_payState)
    TextView tv_payState;
    @BindView(R.id.iv_rechargehistorydetail_rechargeLoading)
    ImageView iv_rechargeLoading;
    @BindView(R.id.iv_rechargehistorydetail_rechargeState)
    ImageView iv_rechargeState;
    @BindView(R.id.tv_rechargehistorydetail_rechargeState)
    TextView tv_rechargeState;

    /**
     * The order id sent to the detail request; the model's fields are not kept after display.
     */
    private int orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_rechargehistorydetail;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "订单详情";
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initView() {
        // Created before the request below, which needs it.
        mPresenter = new UCardPresenter(this);
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so the request would then be sent for id
        // 0.
        orderId = extras.getInt("bdo_id");
        mPresenter.getUCcardRechargeOrderDetail(orderId);
        // Progress is dismissed in handleMsg on either the success or the failure message.
        showProgress();
    }

    @OnClick({R.id.ll_orderdetail_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_orderdetail_kefu:
                // The customer service entry only shows a placeholder toast.
                Toast.makeText(this, "客服---------", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast presenter goes to an empty method, so mPresenter stays the one created in
        // initView.
        attachPresenter((OilCardListContract.Presenter) presenter);
    }

    public void attachPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    public <V> void handleMsg(int what, V result) {
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUCard.getUCcardRechargeOrderDetail_success: // 订单详情获取成功
                UCcardRechargeOrderInfoModel model = (UCcardRechargeOrderInfoModel)result;
                // With a null model nothing is filled and the labels keep their layout text.
                if (model != null) {
                    tv_orderNO.setText("订单号：" + model.bdo_order);
                    tv_cardNO.setText("油卡号：" + model.mu_cardNO);
                    // Card type 1 picks the first card label; every other value falls to the
                    // second.
                    if (model.mu_cardType == 1) {
                        tv_cardType.setText("油卡类型：中石化");
                    } else {
                        tv_cardType.setText("油卡类型：中石油");
                    }
                    tv_userName.setText("持卡人姓名：" + model.mu_userName);
                    tv_phoneNO.setText("持卡人手机：" + model.mu_phoneNO);
                    tv_ucarvalue.setText("充值金额：" + model.bdo_ucarvalue);
                    tv_payment.setText("支付金额：" + model.bdo_payment);
                    tv_createTime.setText("充值时间：" + model.bdo_createTime);
                    // bdo_state 1 means pending, 2 paid and 3 payment failed; other values leave
                    // the payment views unchanged. This switch also sets iv_rechargeLoading, which
                    // the recharge switch below can overwrite: with state 2 and rechargestate 0 it
                    // first gets the done icon, then the undone icon.
                    switch (model.bdo_state) {
                        case 1:
                            iv_payState.setBackgroundResource(R.mipmap.qy_undo_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            tv_payState.setText("待支付");
                            break;
                        case 2:
                            iv_payState.setBackgroundResource(R.mipmap.qy_do_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_do_icon);
                            tv_payState.setText("支付成功");
                            break;
                        case 3:
                            iv_payState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            tv_payState.setText("支付失败");
                            // Only the failure case turns the text red; the screen is filled once,
                            // so the color is never reset.
                            tv_payState.setTextColor(getResources().getColor(R.color.red));
                            break;
                    }
                    // rechargestate 0 touches only the loading icon; 1 and 2 set the recharge icon
                    // and text, with red text for failure.
                    switch (model.bdo_rechargestate) {
                        case 0:
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            break;
                        case 1:
                            iv_rechargeState.setBackgroundResource(R.mipmap.qy_do_icon);
                            tv_rechargeState.setText("充值成功");

                            break;
                        case 2:
                            iv_rechargeState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
                            tv_rechargeState.setText("充值失败");
                            tv_rechargeState.setTextColor(getResources().getColor(R.color.red));

                            break;
                    }
                    // Payment method codes 0 to 4 map to fixed labels; any other code leaves the
                    // label as laid out.
                    switch (model.bdo_payType) {
                        case 0:
                            tv_payType.setText("支付方式：暂未支付");
                            break;
                        case 1:
                            tv_payType.setText("支付方式：支付宝支付");
                            break;
                        case 2:
                            tv_payType.setText("支付方式：微信支付");
                            break;
                        case 3:
                            tv_payType.setText("支付方式：绑定的银行卡支付");
                            break;
                        case 4:
                            tv_payType.setText("支付方式：银行卡号支付");
                            break;
                    }
                }
                break;
            case MsgCode.BenBenUCard.getUCcardRechargeOrderDetail_faild: // 订单详情获取失败
                // Unlike the list screen, a failure shows no error view, only the message from
                // result.
                ToastUtils.showToast(this, (String)result);
                break;
        }
    }
}
