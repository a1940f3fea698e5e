/*
 * Lets the user pick an oil card and an amount, then creates either a stored order or a direct
 * recharge order, depending on the Serializable operType extra in the launching Intent. initView
 * reads that type. initEvent then asks the presenter for user info (Stored only), the member card
 * list and the value list. Each reply comes back through handleMsg, which fills availableValue,
 * cardId and the grid adapter. The next button checks those fields before calling the presenter,
 * and a successful order reply opens the matching confirm-order screen and finishes this one.
 */
package com.garlebex.qyuxcard.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.UCardValueListAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.MemberUcardModel;
import com.garlebex.qyuxcard.domain.UCardValueModel;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qyuxcard.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qyuxcard.domain.UserInfoModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.UCardPresenter;
import com.garlebex.qyuxcard.contract.OilCardListContract;
import com.garlebex.qyuxcard.utils.ToastUtils;

import java.util.List;

/**
 * 油卡充值
 */

public class RechargeOilCardChooseQuotaActivity extends BaseActivity<OilCardListContract.Presenter>
        implements AdapterView.OnItemClickListener,OilCardListContract.View2 {
    private static final String TAG = RechargeOilCardChooseQuotaActivity.class.getSimpleName();

    @BindView(R.id.rl_rechargeOilCardChooseQuota_me_availableValue)
    RelativeLayout rl_availableValue;
    @BindView(R.id.tv_rechargeOilCardChooseQuota_me_availableValue)
    TextView tv_availableValue;

    @BindView(R.id.tv_rechargeOilCardChooseQuota_ucard)
    TextView tv_ucard;
    @BindView(R.id.tv_rechargeOilCardChooseQuota_ucardNO)
    TextView tv_ucardNO;
    @BindView(R.id.gv_rechargeOilCardChooseQuota_cardValuelist)
    GridView gv_cardValuelist;

    /**
     * Shown as the screen title; initEvent assigns it again according to operType.
     */
    private String title = "油卡充值";
    /**
     * Balance kept as text from the user info reply. It stays null until getUserInfo succeeds, and
     * that request is only made for Stored.
     */
    private String availableValue;

    /**
     * Id of the chosen card. 0 means no card has been loaded or picked, and the next button
     * refuses to continue while it is 0.
     */
    private int cardId;
    private OperRechargeOilCardType operType;
    private UCardValueListAdapter cardValueAdapter;

    /**
     * Amount picked in the grid; it stays null until the first item click.
     */
    private UCardValueModel selectedValue;


    @Override
    protected int getLayout() {
        return R.layout.activity_rechargeoilcardchoosequota;
    }

    @Override
    protected String initTitle() {
        return title;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);

        //获取操作类型
        Intent intent = getIntent();
        // The launching Intent must carry extras holding operType as an OperRechargeOilCardType.
        // Without extras getExtras() returns null, and a value of another type fails the cast.
        operType = (OperRechargeOilCardType)intent.getExtras().getSerializable("operType");
    }

    @Override
    protected void initEvent() {

        // Only Stored needs the balance, so only then is user info requested and the balance row
        // shown. Any other value, including null, takes the else branch and gets the
        // direct-recharge title.
        if(operType==OperRechargeOilCardType.Stored){
            title="油卡充值";
            mPresenter.getUserInfo();
            rl_availableValue.setVisibility(View.VISIBLE);
        }else{
            title="油卡直充";
            rl_availableValue.setVisibility(View.GONE);
        }

        // The reply is handled in handleMsg, where the first card returned becomes the default
        // selection.
        mPresenter.getMemberUcardList(1,1);
        mPresenter.getUCardValueList();
    }

    @OnClick({R.id.rl_rechargeOilCardChooseQuota_ucard, R.id.btn_rechargeOilCardChooseQuota_next})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_rechargeOilCardChooseQuota_ucard:
                //跳转油卡选择界面
                Intent intent = new Intent(this,OilCardListActivity.class);
                intent.putExtra("operType", OilCardListActivity.OperOilCardType.Select);
                // Request code 1001 is what onActivityResult matches to read back the chosen card.
                startActivityForResult(intent, 1001);
                break;
            // The checks run in a fixed order, and the first failure shows a toast and stops: zero
            // balance (Stored only), no card, no amount, amount not in state 1, then payment above
            // the balance (Stored only).
            case R.id.btn_rechargeOilCardChooseQuota_next:

                //页面必须完整
                if(operType==OperRechargeOilCardType.Stored){
                    //判断当前用户余额情况
                    if(isinvalidAvailableValue()){
                        ToastUtils.showToast(this,"可用油卡余额为0");
                        break;
                    }
                }

                //判断油卡是否存在
                if(cardId==0){
                    ToastUtils.showToast(this,"请先添加加油卡");
                    break;
                }

                //判断充值金额是否选择
                if(selectedValue==null){
                    ToastUtils.showToast(this,"请选择充值金额");
                    break;
                }

                if(selectedValue!=null&&selectedValue.udi_state!=1){
                    ToastUtils.showToast(this, "当前充值金额缺货，请选择其他金额");
                    break;
                }

                //判断余额是否充足，不足则提示余额不足
                if(operType==OperRechargeOilCardType.Stored){
                    // For example, payment "200" against availableValue "150" fails here. Payment
                    // "150" passes, because equal amounts are allowed.
                    if (!isAvailableValueAvailable(selectedValue.udi_payment)) {
                        ToastUtils.showToast(this, "可用油卡余额不足");
                        break;
                    }
                }

                // The dialog is dismissed at the top of handleMsg when the order reply, success or
                // failure, arrives.
                showProgress("生成订单中...");
                if(operType==OperRechargeOilCardType.Stored){
                    //预购油卡时生成预购订单
                    mPresenter.createUCcardStoredOrder(cardId, selectedValue.udi_id);
                }else if(operType==OperRechargeOilCardType.Recharge){
                    //在线直充
                    mPresenter.createUCcardRechargeOrder(cardId, selectedValue.udi_id);
                }
                break;
        }
    }

    /**
     * 充值金额是否不超过可用余额
     * @param payment 充值金额
     * @return true 未超过可用余额
     */
    protected boolean isAvailableValueAvailable(String payment){
        // Parses both strings as doubles and returns true when payment is at most availableValue,
        // so "100" against "100.00" gives true. A string that is not a number makes parseDouble
        // throw NumberFormatException.
        return !(Double.parseDouble(payment) > Double.parseDouble(availableValue));
    }

    /**
     * 是否可用油卡余额为0？
     * @return true 余额为空或为0
     */
    protected boolean isinvalidAvailableValue(){
        // Only empty text or the exact text "0" counts as zero here. A balance such as "0.00"
        // passes this check and is caught later by isAvailableValueAvailable once any positive
        // amount is compared.
        return TextUtils.isEmpty(availableValue)
                || "0".equals(availableValue)
                ;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code is ignored. On OK, the extras are read for a
        // MemberUcardModel, and a null model leaves the previous card and cardId in place.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            MemberUcardModel ucardModel = data.getExtras().getParcelable("MemberUcardModel");
            if (ucardModel != null) {
                tv_ucardNO.setText(ucardModel.mu_cardNO);
                cardId=ucardModel.mu_id;
            }
        }
    }

    public void attachPresenter(OilCardListContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((OilCardListContract.Presenter)presenter);
    }

    @Override
    public <V> void handleMsg(int msgType, V data) {
        //更新加载进度条显示
        dismisProgress();

        // Every reply, success or failure, has already dismissed the progress dialog above.
        switch (msgType) {
            case MsgCode.BenBenUser.getUserInfo_success:
                UserInfoModel userInfo = (UserInfoModel) data;

               // Kept as text so the next-button checks can test it for empty or "0" and compare
               // it with the payment.
               availableValue = userInfo.me_availableValue;
                //显示可用余额
                tv_availableValue.setText(availableValue);

                break;


            case MsgCode.BenBenUCard.getMemberUcardList_success:
                List<MemberUcardModel> cards = (List<MemberUcardModel>) data;
                // A null or empty list shows the add-card prompt and leaves cardId unchanged, so
                // the next button stays blocked while cardId is 0.
                if(cards!=null&&cards.size()>0){
                    //使用第一张油卡
                    MemberUcardModel model= cards.get(0);
                    tv_ucard.setText( "油卡");
                    tv_ucardNO.setText( model.mu_cardNO);
                    cardId = model.mu_id;
                }else{
                    tv_ucard.setText( "添加加油卡");
                    tv_ucardNO.setText( "");
                }
                break;
            case MsgCode.BenBenUCard.getMemberUcardList_faild:
                ToastUtils.showToast(this, (String) data);
                break;


            case MsgCode.BenBenUCard.getUCardValueList_success:
                // 所有油卡充值金额
                List<UCardValueModel> cardValues = (List<UCardValueModel>) data;
                // With a null or empty list no adapter is set and item clicks are not wired, so
                // selectedValue stays null and the next button asks for an amount.
                if(cardValues!=null&&cardValues.size()>0){
                    cardValueAdapter = new UCardValueListAdapter(this,cardValues,operType);
                    gv_cardValuelist.setAdapter(cardValueAdapter);
                    gv_cardValuelist.setOnItemClickListener(this);
                }
                break;
            case MsgCode.BenBenUCard.getUCardValueList_faild:
                ToastUtils.showToast(this, (String) data);
                break;

            case MsgCode.BenBenUCard.createUCcardStoredOrder_success://预购油卡
                UCcardStoredOrderInfoModel storedOrder= (UCcardStoredOrderInfoModel) data;

                Bundle bundle = new Bundle();
                // Parceler wraps the order under the same key the confirm screen reads. Finishing
                // afterwards removes this screen, so going back does not return to it.
                bundle.putParcelable("UCcardStoredOrderInfoModel", Parcels.wrap(storedOrder));
                //跳转确认订单界面
                startActivity(OilStored_ConfirmOrderActivity.class,bundle);
                //跳转后销毁当前页面
                finish();
                break;
            case MsgCode.BenBenUCard.createUCcardStoredOrder_faild:
                ToastUtils.showToast(this, (String) data);
                break;

            case MsgCode.BenBenUCard.createUCcardRechargeOrder_success://直充油卡
                UCcardRechargeOrderInfoModel rechargeOrder= (UCcardRechargeOrderInfoModel) data;

                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("UCcardRechargeOrderInfoModel", Parcels.wrap(rechargeOrder));
                //跳转确认订单界面
                startActivity(OilRecharge_ConfirmOrderActivity.class,bundle2);
                //跳转后销毁当前页面
                finish();
                break;
            case MsgCode.BenBenUCard.createUCcardRechargeOrder_faild:
                ToastUtils.showToast(this, (String) data);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the adapter's item at the clicked position and passes its udi_id to the adapter,
        // which marks that amount as checked.
        selectedValue = cardValueAdapter.getItem(position);
        cardValueAdapter.setCheckedById(selectedValue.udi_id);
    }

    /**
     * 充值类型 预购后充值，直充
     */
    public enum OperRechargeOilCardType {
        Stored,
        Recharge

    }
}
