/*
 * Shows the details of one recharge order. initView reads the order id from the muro_id int extra,
 * asks UCardPresenter for that order and shows progress. handleMsg then fills the text rows from
 * UCcardStoredOrderInfoModel and sets the pay and recharge status icons according to the order
 * state. A failed lookup only shows the returned message.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.utils.ToastUtils;

/**
 * 充值历史详情
 */
public class StoredHistoryDetailActivity extends BaseActivity<OilCardListContract.Presenter> implements OilCardListContract.View2 {
    private static final String TAG = StoredHistoryDetailActivity.class.getSimpleName();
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
    @BindView(R.id.tv_rechargehistorydetail_money)
    TextView tv_money;
    @BindView(R.id.tv_rechargehistorydetail_remark)
    TextView tv_remark;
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
     * Read from the launching Intent; Bundle.getInt gives 0 when the muro_id key is absent.
     */
    private int orderId;

    @Override
    protected boolean toggleOverridePendingTransition() {
        // No custom enter or exit animation, so the transition mode below is null.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_storedhistorydetail;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);
        orderId = getIntent().getExtras().getInt("muro_id");
        mPresenter.getUcardStoredOrderDetail(orderId);
        showProgress();

    }

    @OnClick(R.id.ll_orderdetail_kefu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_orderdetail_kefu:
                Toast.makeText(StoredHistoryDetailActivity.this, "客服---------", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public <V> void handleMsg(int tag, V msg) {
        // Progress is dismissed before the tag is checked, so it ends on success, on failure and
        // on any other tag.
        dismisProgress();
        switch (tag) {
            case MsgCode.BenBenUCard.getUcardStoredOrderDetail_success:
                UCcardStoredOrderInfoModel model = (UCcardStoredOrderInfoModel) msg;
                // A null model leaves every row at its layout default.
                if (model != null) {
                    tv_orderNO.setText("订单号：" + model.muro_order);
                    tv_cardNO.setText("油卡号：" + model.mu_cardNO);
                    // Card type 1 gets the first oil company label, and every other value,
                    // including 0, gets the second.
                    if (model.mu_cardType == 1) {
                        tv_cardType.setText("油卡类型：中石化");
                    } else {
                        tv_cardType.setText("油卡类型：中石油");
                    }
                    tv_userName.setText("持卡人姓名：" + model.mu_userName);
                    tv_phoneNO.setText("持卡人手机：" + model.mu_phoneNO);
                    tv_money.setText("充值金额：" + model.muro_money);
                    // TextUtils.isEmpty is true for null as well as for empty text, so the remark
                    // row is hidden in both cases.
                    if (TextUtils.isEmpty(model.muro_remark)) {
                        tv_remark.setVisibility(View.GONE);
                    } else {
                        tv_remark.setVisibility(View.VISIBLE);
                        tv_remark.setText("备注：" + model.muro_remark);
                    }
                    tv_createTime.setText("充值时间：" + model.muro_createTime);
                    // Each state changes only one side of the status display. State 1 marks
                    // payment done, states 2 and 3 set the recharge result, and state 4 marks
                    // payment abandoned and swaps the recharge indicator for the not-done icon.
                    // Any other value leaves the status views as the layout defines them.
                    switch (model.muro_state) {
                        case 1://已付款*充值中*
                            iv_payState.setBackgroundResource(R.mipmap.qy_do_icon);
                            tv_payState.setText("支付成功");
                            break;
                        case 2://已充值
                            iv_rechargeState.setBackgroundResource(R.mipmap.qy_do_icon);
                            tv_rechargeState.setText("充值成功");
                            break;
                        case 3://充值失败
                            iv_rechargeState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
                            tv_rechargeState.setText("充值失败");
                            tv_rechargeState.setTextColor(getResources().getColor(R.color.red));
                            break;
                        case 4://放弃支付
                            iv_payState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            tv_payState.setText("放弃支付");
                            tv_payState.setTextColor(getResources().getColor(R.color.red));
                            break;
                    }
                }
                break;
            case MsgCode.BenBenUCard.getUcardStoredOrderDetail_faild:
                // On failure msg is a String, and it is shown as a toast.
                ToastUtils.showToast(StoredHistoryDetailActivity.this, (String) msg);
                break;
        }

    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((OilCardListContract.Presenter) presenter);
    }

    public void bindPresenter(OilCardListContract.Presenter presenter) {

    }
}
