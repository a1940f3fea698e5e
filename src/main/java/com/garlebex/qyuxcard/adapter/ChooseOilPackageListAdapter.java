/*
 * Shows UCardItemModel entries as oil package rows, each drawn by a QYRadioButtonOilPackageView
 * with package value, monthly repayment text, remark and checked state. setCheckedById writes the
 * isChecked flag into the models and refreshes the list. getView reads that flag back whenever a
 * row is drawn, so selection lives in the data, not in recycled views.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseObjectListAdapter;
import com.garlebex.qyuxcard.domain.UCardItemModel;
import com.garlebex.qyuxcard.widget.QYRadioButtonOilPackageView;

import java.util.List;

/**
* 加油套餐
*/
public class ChooseOilPackageListAdapter extends BaseObjectListAdapter<UCardItemModel> {

    public ChooseOilPackageListAdapter(Context context, List<UCardItemModel> list) {
        super(context, list);
    }

    /**
     * 根据ID设置选中
     *
     * @param itemId
     */
    public void setCheckedById(int itemId) {
        // Every item is visited. Items whose ui_id equals itemId become checked and all others are
        // cleared, so any earlier selection is dropped. With duplicate ids each match stays
        // checked, and an unknown id leaves nothing checked.
        for (int i = 0; i < list.size(); i++) {
            UCardItemModel bean = list.get(i);
            if (bean.ui_id == itemId) {
                bean.isChecked = true;
                continue;
            }
            bean.isChecked = false;
        }
        // Without this refresh the visible rows keep showing the old flags until they are next
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row is inflated and bound once, and its holder is stored as the
        // view tag for later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_chooseoilpackage_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UCardItemModel bean = list.get(position);
        holder.item.setPackagePriceText(bean.ui_ucardPerValue);
        // With ui_repayment 300 the row reads "每个月固定扣300元".
        holder.item.setPayBackPriceText("每个月固定扣" + bean.ui_repayment + "元");

        // 设置备注
        holder.item.setRemarkText(bean.ui_remark);

        // 设置选中状态
        holder.item.setChecked(bean.isChecked);
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.rg_chooseOilPackage_item)
        QYRadioButtonOilPackageView item;
    }
}
