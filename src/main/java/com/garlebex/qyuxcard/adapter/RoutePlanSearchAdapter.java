/*
 * Renders route result models as rows with a path number, a title and an optional subtitle.
 * getView reuses a recycled row through the holder kept in its tag, or inflates and binds a new
 * one. It then copies the model's fields into the row's views.
 */
package com.garlebex.qyuxcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseObjectListAdapter;
import com.garlebex.qyuxcard.domain.RouteResultModel;

import java.util.List;

public class RoutePlanSearchAdapter extends BaseObjectListAdapter<RouteResultModel> {

    public RoutePlanSearchAdapter(Context context, List<RouteResultModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.baidumap_routeplansearchlist_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RouteResultModel bean = list.get(position);
        holder.tv_pathNO.setText(bean.pathNO);
        holder.tv_pathTitle.setText(bean.pathTitle);

        // TextUtils.isEmpty treats both null and a zero-length string as empty. A missing subtitle
        // therefore hides the view with GONE, which also removes its space from the row.
        if (TextUtils.isEmpty(bean.pathSubTitle)) {
            holder.tv_pathSubTitle.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again explicitly because a recycled row may have had its subtitle
            // hidden for an earlier model.
            holder.tv_pathSubTitle.setVisibility(View.VISIBLE);
            holder.tv_pathSubTitle.setText(bean.pathSubTitle);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_routeplansearchlist_item_pathNO)
        TextView tv_pathNO;
        @BindView(R.id.tv_routeplansearchlist_item_pathTitle)
        TextView tv_pathTitle;
        @BindView(R.id.tv_routeplansearchlist_item_pathSubTitle)
        TextView tv_pathSubTitle;
    }
}
