/*
 * Shows installment history records in an EasyRecyclerView list. OnCreateViewHolder builds one
 * holder per row from activity_activatedoilcardhistory_item, and the library's setData call is
 * routed to bindModel. bindModel writes the record's amount, creation time, balances before and
 * after, remark and state into the row's text views.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.domain.InstallmentHistoryModel;

public class InstallmentHistoryAdapter extends RecyclerArrayAdapter<InstallmentHistoryModel> {

    public InstallmentHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstallmentHistoryViewHolder(parent);
    }

    /**
     * The six text views are looked up once when the holder is created, so binding a recycled row
     * only sets text.
     */
    class InstallmentHistoryViewHolder extends BaseViewHolder<InstallmentHistoryModel> {
        TextView moneyText, createTimeText, moneyBeforeText, moneyAfterText, stateText, remarkText;

        public InstallmentHistoryViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_activatedoilcardhistory_item);
            moneyText = (TextView) $(R.id.tv_activatedoilcardhistory_money);
            createTimeText = (TextView) $(R.id.tv_activatedoilcardhistory_createTime);

            moneyBeforeText = (TextView) $(R.id.tv_activatedoilcardhistory_money_before);
            moneyAfterText = (TextView) $(R.id.tv_activatedoilcardhistory_money_after);
            stateText = (TextView) $(R.id.tv_activatedoilcardhistory_state);
            remarkText = (TextView) $(R.id.tv_activatedoilcardhistory_remark);
        }

        public void bindModel(InstallmentHistoryModel item) {
            super.setData(item);
            // The amount is joined as given, so musa_money 100 shows as "激活金额：100元".
            moneyText.setText("激活金额：" + item.musa_money + "元");
            createTimeText.setText(item.musa_createTime);

            remarkText.setText("备注：" + item.musa_remark);
            // The before and after balances are passed to setText unchanged, with no label.
            moneyBeforeText.setText(item.musa_money_before);
            moneyAfterText.setText(item.musa_money_after);

            // State codes 1, 2 and 3 map to preparing data, activation succeeded and activation
            // failed; only these three codes write stateText.
            switch (item.musa_state) {
                case 1:
                    stateText.setText("准备数据");
                    break;
                case 2:
                    stateText.setText("激活成功");
                    break;
                case 3:
                    stateText.setText("激活失败");
                    break;
            }
        }

        /**
         * Every bind from the adapter goes through bindModel, which calls the base setData before
         * filling the views.
         */
        @Override
        public void setData(InstallmentHistoryModel data) {
            bindModel(data);
        }
    }
}
