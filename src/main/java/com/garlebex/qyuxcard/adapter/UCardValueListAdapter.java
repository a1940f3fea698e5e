/*
 * Lists the selectable card values as radio-style price rows, reading the list and context held by
 * BaseObjectListAdapter. getView binds each UCardValueModel's face value, price or out-of-stock
 * text and checked flag into a QYRadioButtonPriceView. setCheckedById moves the checked flag to
 * the rows whose id matches, then redraws. The card type fixed at construction decides whether the
 * sell price is visible.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseObjectListAdapter;
import com.garlebex.qyuxcard.domain.UCardValueModel;
import com.garlebex.qyuxcard.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qyuxcard.widget.QYRadioButtonPriceView;

import java.util.List;

public class UCardValueListAdapter extends BaseObjectListAdapter<UCardValueModel> {
    private RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType cardType;

    public UCardValueListAdapter(Context context, List<UCardValueModel> list, RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType cardType) {
        super(context, list);
        this.cardType = cardType;
    }

    /**
     * Sets isChecked true where udi_id matches and false on every other row, so an id that matches
     * nothing leaves all rows unchecked.
     */
    public void setCheckedById(int cardValueId) {
        for (int i = 0; i < list.size(); i++) {
            UCardValueModel cardValue = list.get(i);
            if (cardValue.udi_id == cardValueId) {
                cardValue.isChecked = true;
            } else {
                cardValue.isChecked = false;
            }
        }
        // The list is redrawn so each row's radio state follows its model's isChecked flag.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A row is inflated and bound by ButterKnife only when no recycled view is given; the
        // holder is kept in the view's tag for reuse.
        if (view == null) {
            view = View.inflate(context, R.layout.activity_rechargeoilcardchoosequota_cardvalueitem, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        UCardValueModel cardValue = list.get(i);
        holder.cardValueItem.setOriginalPriceText(cardValue.udi_ucardvalue);
        // State 1 shows "售价：" plus udi_payment as the sell price, and state 3 shows "暂时缺货"
        // (temporarily out of stock).
        switch (cardValue.udi_state) {
            case 1:
                holder.cardValueItem.setSellPriceText("售价：" + cardValue.udi_payment);
                break;
            case 3:
                holder.cardValueItem.setSellPriceText("暂时缺货");
                break;
        }
        // Stored cards hide the sell price and all other types show it; both branches set
        // visibility because rows are reused.
        if (cardType == RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Stored) {
            holder.cardValueItem.sellPriceView.setVisibility(View.GONE);
        } else {
            holder.cardValueItem.sellPriceView.setVisibility(View.VISIBLE);
        }
        holder.cardValueItem.setChecked(cardValue.isChecked);
        return view;
    }

    class ViewHolder {
        @BindView(R.id.rbv_rechargeOilCardChooseQuota_value)
        QYRadioButtonPriceView cardValueItem;

    }
}
