/*
 * Shows recharge orders in an EasyRecyclerView list using activity_rechargehistory_item. Each bind
 * goes through bindModel, which prints the order number, creation time and payment, maps the
 * recharge state code to a label and picks a card icon from mu_cardType.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.domain.UCcardRechargeOrderInfoModel;

public class RechargeHistoryAdapter extends RecyclerArrayAdapter<UCcardRechargeOrderInfoModel> {

    public RechargeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeHistoryViewHolder(parent);
    }

    /**
     * Finds the four text views and the card icon once, so binding a recycled row only updates
     * content.
     */
    class RechargeHistoryViewHolder extends BaseViewHolder<UCcardRechargeOrderInfoModel> {
        TextView orderNoText, createTimeText, moneyText, stateText;
        ImageView cardTypeImage;

        public RechargeHistoryViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_rechargehistory_item);
            orderNoText = (TextView) $(R.id.tv_rechargehistory_orderNO);
            createTimeText = (TextView) $(R.id.tv_rechargehistory_createTime);
            cardTypeImage = (ImageView) $(R.id.iv_rechargehistory_cardType);
            moneyText = (TextView) $(R.id.tv_rechargehistory_money);
            stateText = (TextView) $(R.id.tv_rechargehistory_state);
        }

        public void bindModel(UCcardRechargeOrderInfoModel item) {
            super.setData(item);
            // The order number is prefixed with "订单号：", for example order 123 shows as "订单号：123".
            orderNoText.setText("订单号：" + item.bdo_order);
            createTimeText.setText(item.bdo_createTime);
            moneyText.setText(item.bdo_payment);

            // The label starts as "未知" (unknown), so a state outside 0 to 2 still writes a label
            // instead of keeping a recycled row's text.
            String stateStr = "未知";
            // 0 is awaiting recharge, 1 recharge succeeded, 2 recharge failed.
            switch (item.bdo_rechargestate) {
                case 0:
                    stateStr = "待充值";
                    break;
                case 1:
                    stateStr = "充值成功";
                    break;
                case 2:
                    stateStr = "充值失败";
                    break;
            }
            stateText.setText(stateStr);

            // cardType 1 sets one unchecked card icon as the background; every other value sets
            // the second icon.
            if (item.mu_cardType == 1) {
                cardTypeImage.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
            } else {
                cardTypeImage.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
            }
        }

        /**
         * Every bind goes through bindModel, which calls the base setData first.
         */
        @Override
        public void setData(UCcardRechargeOrderInfoModel data) {
            bindModel(data);
        }
    }
}
