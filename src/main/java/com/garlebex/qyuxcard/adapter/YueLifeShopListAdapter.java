/*
 * Lists shops on a browse screen. The adapter keeps the Context it was built with so each row
 * holder can load the shop logo through ImageLoader. Each ShopModel that reaches setData fills in
 * the name, review count, star image, discount, address, an optional distance and a rounded logo.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.domain.BusinessShopModel;
import com.garlebex.qyuxcard.utils.CommonUtils;
import com.garlebex.qyuxcard.utils.ImageLoader;
import com.garlebex.qyuxcard.utils.MoneyFormatter;

public class YueLifeShopListAdapter extends RecyclerArrayAdapter<BusinessShopModel.ShopModel> {
    /**
     * Kept only for image loading in bindModel, because the holders reach the context through this
     * field.
     */
    Context context;

    public YueLifeShopListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(parent);
    }

    class ShopViewHolder extends BaseViewHolder<BusinessShopModel.ShopModel> {
        ImageView logoImage;
        TextView nameText;
        ImageView starImage;
        TextView evaluateNumText;
        TextView discountText;
        TextView addressText;
        TextView distanceText;

        public ShopViewHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_yuelife_item);
            logoImage = (ImageView) $(R.id.iv_yuelife_item_logo);
            nameText = (TextView) $(R.id.tv_yuelife_item_name);
            starImage = (ImageView) $(R.id.iv_yuelife_item_star);
            evaluateNumText = (TextView) $(R.id.tv_yuelife_item_evaluateNum);
            discountText = (TextView) $(R.id.tv_yuelife_item_og_discount);
            addressText = (TextView) $(R.id.tv_yuelife_item_sh_addr);
            distanceText = (TextView) $(R.id.tv_yuelife_item_distance);
        }

        public void bindModel(BusinessShopModel.ShopModel item) {
            super.setData(item);
            nameText.setText(item.sh_name);
            // The review count is joined with a fixed suffix. For example, a count of 12 shows as
            // "12" followed by that suffix.
            evaluateNumText.setText(item.sh_evaluateNum + "人评价");
            // CommonUtils maps the average score to a drawable resource id, which becomes the star
            // image's background.
            starImage.setBackgroundResource(CommonUtils.getStarResourceId(item.sh_scoreAvg));

            // "-1" is passed to CommonUtils.defaultIfEmpty as the fallback for an empty distance
            // before parsing. A distance that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            String distanceStr = MoneyFormatter.formatDistance(Double.parseDouble(CommonUtils.defaultIfEmpty(item.distance, "-1")));
            // An empty formatted string hides the distance with GONE, which frees its space.
            // Otherwise the view is made visible again, which recycled rows need after being
            // hidden.
            if (!TextUtils.isEmpty(distanceStr)) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(distanceStr);
            } else {
                distanceText.setVisibility(View.GONE);
            }

            addressText.setText(item.sh_addr);
            discountText.setText(item.og_discount);
            // Uses the context stored at construction, because the holder has no context of its
            // own here.
            ImageLoader.loadRoundedImage(context, item.sh_pic, logoImage);
        }

        @Override
        public void setData(BusinessShopModel.ShopModel data) {
            bindModel(data);
        }
    }
}
