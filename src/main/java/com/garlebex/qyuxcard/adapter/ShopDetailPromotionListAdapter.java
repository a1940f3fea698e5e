/*
 * Shows ShopDetailPromotionModel entries as rows with a title, subtitle and icon. The title color
 * and icon come from resource ids stored in each model. Inflated rows are reused through a tagged
 * ViewHolder, so every field is set again on each bind and no stale value survives recycling.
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
import com.garlebex.qyuxcard.domain.ShopDetailPromotionModel;

import java.util.List;

/**
 * 商家优惠列表
 */
public class ShopDetailPromotionListAdapter extends BaseObjectListAdapter<ShopDetailPromotionModel> {


    public ShopDetailPromotionListAdapter(Context context, List<ShopDetailPromotionModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated and bound. A recycled convertView already carries its holder
        // as the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.qy_shopdetail_promotionlist_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShopDetailPromotionModel bean = list.get(position);
        holder.tv_title.setText(bean.title);
        // titleColor must be a color resource id, not a color value, because it is resolved
        // through Resources on every bind.
        holder.tv_title.setTextColor(context.getResources().getColor(bean.titleColor));
        holder.tv_subTitle.setText(bean.subTitle);
        // iconRes is a drawable resource id set as the background, not as the image source.
        holder.iv_icon.setBackgroundResource(bean.iconRes);
        return convertView;
    }

    /**
     * ButterKnife fills these fields from the inflated item layout, so each id must exist in that
     * layout.
     */
    class ViewHolder {
        @BindView(R.id.tv_shopdetail_promotionlist_title)
        TextView tv_title;
        @BindView(R.id.tv_shopdetail_promotionlist_subTitle)
        TextView tv_subTitle;
        @BindView(R.id.iv_shopdetail_promotionlist_icon)
        ImageView iv_icon;
    }
}
