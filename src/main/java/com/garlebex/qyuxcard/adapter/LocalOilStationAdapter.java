/*
 * Shows a list of nearby fuel stations. The adapter creates one holder per row, and the list
 * framework passes each LocalOilStationModel to the holder's setData. The holder fills in the
 * name, the address, the formatted distance and a brand icon.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.domain.LocalOilStationModel;
import com.garlebex.qyuxcard.utils.MoneyFormatter;

public class LocalOilStationAdapter extends RecyclerArrayAdapter<LocalOilStationModel> {

    public LocalOilStationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalOilStationViewHolder(parent);
    }

    /**
     * The holder looks up the row's views once, when the row layout is inflated, so rebinding a
     * recycled row only sets text and images.
     */
    class LocalOilStationViewHolder extends BaseViewHolder<LocalOilStationModel> {
        TextView stationNameText;
        TextView addressText;
        TextView distanceText;
        ImageView brandImage;

        public LocalOilStationViewHolder(ViewGroup parent) {
            super(parent, R.layout.include_oilstation_item);
            stationNameText = (TextView) $(R.id.tv_oilstation_item_stationName);
            addressText = (TextView) $(R.id.tv_oilstation_item_address);
            distanceText = (TextView) $(R.id.tv_oilstation_item_distance);
            brandImage = (ImageView) $(R.id.iv_oilstationlist_type);
        }

        /**
         * Calls the base setData first to keep its own handling of the item. Calling this.setData
         * here would recurse through the override below.
         */
        public void bindModel(LocalOilStationModel item) {
            super.setData(item);
            stationNameText.setText(item.name);
            addressText.setText(item.address);
            distanceText.setText(MoneyFormatter.formatDistance(item.distance));

            // Rows are reused, so the icon is made visible again before the brand check. Otherwise
            // a row hidden for an unknown brand would stay hidden.
            brandImage.setVisibility(View.VISIBLE);
            if ("中石化".equals(item.brandname)) {
                brandImage.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
            } else if ("中石油".equals(item.brandname)) {
                brandImage.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
            } else {
                // Any other brand name, including null, hides the icon. INVISIBLE, unlike GONE,
                // keeps the icon's space in the layout.
                brandImage.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void setData(LocalOilStationModel data) {
            bindModel(data);
        }
    }
}
