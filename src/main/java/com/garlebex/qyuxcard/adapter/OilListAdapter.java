/*
 * Renders each card model in the list as a row showing its card number and an image chosen by its
 * card type. getView reuses a recycled row by reading the holder stored in its tag. Otherwise it
 * inflates the item layout, binds a new holder through ButterKnife and stores that holder as the
 * row's tag, so later reuse of the row skips the lookups.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseObjectListAdapter;
import com.garlebex.qyuxcard.domain.MemberUcardModel;

import java.util.List;

/**
 * 车主加油卡列表
 */
public class OilListAdapter extends BaseObjectListAdapter<MemberUcardModel> {

    public OilListAdapter(Context context, List<MemberUcardModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OilListAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_oilcardlist_item, null);
            holder = new OilListAdapter.ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OilListAdapter.ViewHolder) convertView.getTag();
        }
        // The row reflects the list at call time, and position must be a valid index into it.
        MemberUcardModel bean = list.get(position);
        // Both views are set on every call, reused rows included, so nothing from an earlier
        // position remains. Card type 1 picks one image and any other value, such as 0 or 2, picks
        // the other.
        holder.tv_cardNO.setText(bean.mu_cardNO);

        // 转换图片
        if (bean.mu_cardType == 1) {
            // 中石化加油卡
            holder.iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
        } else {
            // 中石油加油卡
            holder.iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, using the ids in
     * the annotations.
     */
    class ViewHolder {
        @BindView(R.id.tv_oillist_item_cardNO)
        TextView tv_cardNO;
        @BindView(R.id.iv_oillist_item_cardType)
        ImageView iv_cardType;
    }
}
