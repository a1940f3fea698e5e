/*
 * Shows a list of strings as rows of a title and an icon, where the icon depends on a travel mode
 * that is fixed at construction for the whole list. getView reuses a recycled row's tagged holder,
 * or inflates and binds a new one. It then sets the title from the string at that position and the
 * icon from the mode.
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

import java.util.List;

public class RoutePlanLineAdapter extends BaseObjectListAdapter<String> {
    /**
     * The values 1, 2 and 3 each select an icon in getView. The mode never changes after
     * construction, so every row in the list shows the same icon.
     */
    private int travelMode;

    public RoutePlanLineAdapter(Context context, int travelMode, List<String> list) {
        super(context, list);
        this.travelMode = travelMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.baidumap_routeplanlinelist_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The title is set on every call, so a recycled row never keeps the text of an earlier
        // position.
        holder.tv_title.setText(list.get(position));

        //设置图标
        switch (travelMode) {
            case 1:
                holder.iv_icon.setBackgroundResource(R.mipmap.qy_rb_routeplan_car_unselcted);
                break;
            case 2:
                holder.iv_icon.setBackgroundResource(R.mipmap.qy_rb_routeplan_bus_unselcted);
                break;
            case 3:
                holder.iv_icon.setBackgroundResource(R.mipmap.qy_rb_routeplan_walk_unselcted);
                break;
            // For any other mode the icon is left untouched. A recycled row keeps its earlier
            // background, and a fresh row keeps whatever the inflated layout set.
            default:
                break;
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_routeplanlinelist_item_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_routeplanlinelist_item_title)
        TextView tv_title;
    }
}
