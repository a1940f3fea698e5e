/*
 * Nearby tab view. It reuses all the station-list behaviour of NearbyStationsView with its own
 * layout, and asks the presenter's locateShops for each page.
 */
package com.garlebex.qyuxcard.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.NearbyLocateContract;

/**
 * 附近：附近加油站列表（地图入口在LocalFragment的布局里）
 */
public class LocalView extends NearbyStationsView<NearbyLocateContract.Presenter> implements NearbyLocateContract.View2 {

    public LocalView(Context context) {
        super(context);
    }

    public LocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout() {
        inflate(mContext, R.layout.view_local, this);
    }

    @Override
    protected void requestStations(Double latitude, Double longitude, int page, int pageSize) {
        // Paging and the page size of 10 come from NearbyStationsView.
        mPresenter.locateShops(latitude, longitude, page, pageSize);
    }
}
