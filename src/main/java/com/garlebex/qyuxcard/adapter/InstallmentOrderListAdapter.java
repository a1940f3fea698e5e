/*
 * Shows installment orders in an EasyRecyclerView list, one row per InstallmentOrderListModel,
 * laid out by activity_oilpackagehistory_item. The library's setData call is routed to bindModel,
 * which fills the period count, repayment, installment, state and formatted creation time.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.domain.InstallmentOrderListModel;
import com.garlebex.qyuxcard.utils.TimeUtils;

public class InstallmentOrderListAdapter extends RecyclerArrayAdapter<InstallmentOrderListModel> {

    public InstallmentOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstallmentOrderViewHolder(parent);
    }

    /**
     * The five text views are found once per holder, so rebinding a recycled row only changes
     * their text.
     */
    class InstallmentOrderViewHolder extends BaseViewHolder<InstallmentOrderListModel> {
        TextView periodTotalText, repaymentText, installmentText, stateText, createTimeText;

        public InstallmentOrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_oilpackagehistory_item);
            periodTotalText = (TextView) $(R.id.tv_oilpackagehistory_item_periodTotal);
            repaymentText = (TextView) $(R.id.tv_oilpackagehistory_item_repayment);
            installmentText = (TextView) $(R.id.tv_oilpackagehistory_item_installment);
            stateText = (TextView) $(R.id.tv_oilpackagehistory_item_state);
            createTimeText = (TextView) $(R.id.tv_oilpackagehistory_item_createTime);
        }

        public void bindModel(InstallmentOrderListModel item) {
            super.setData(item);
            // The period count gets the 期 suffix, so 12 shows as "12期".
            periodTotalText.setText(item.mi_periodTotal + "期");
            // Repayment and installment values go to setText as they are.
            repaymentText.setText(item.mi_repayment);
            installmentText.setText(item.mi_installment);

            // Codes 1, 2 and 3 mean installment succeeded, repayment finished and repayment
            // interrupted; only these codes write stateText.
            switch (item.mi_state) {
                case 1:
                    stateText.setText("分期成功");
                    break;
                case 2:
                    stateText.setText("还款结束");
                    break;
                case 3:
                    stateText.setText("中断还款");
                    break;
            }

            // The creation time is passed through TimeUtils.formatTime before display, not shown
            // raw.
            createTimeText.setText(TimeUtils.formatTime(item.mi_createTime));
        }

        /**
         * Every bind goes through bindModel, which calls the base setData first.
         */
        @Override
        public void setData(InstallmentOrderListModel data) {
            bindModel(data);
        }
    }
}
