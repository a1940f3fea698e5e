/*
 * Home screen view. On top of the shared nearby-station list it adds three shortcut tiles for
 * scan, add oil-card password and request oil card. It fills the list through the presenter's
 * searchNearby call.
 */
package com.garlebex.qyuxcard.ui.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.NearbyShopContract;
import com.garlebex.qyuxcard.ui.activitys.RequestOilCardActivity;
import com.garlebex.qyuxcard.ui.activitys.TempAddOilCardPassWordActivity;
import com.garlebex.qyuxcard.utils.Navigator;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;

/**
 * 首页：扫一扫、添加油卡密码、申请油卡入口，以及附近加油站列表
 */
public class HomeView extends NearbyStationsView<NearbyShopContract.Presenter> implements NearbyShopContract.View2, View.OnClickListener {

    public HomeView(Context context) {
        super(context);
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout() {
        inflate(mContext, R.layout.view_home, this);
    }

    @Override
    protected void initEvent() {
        // super.initEvent must stay: it registers the list's refresh, error-view and item-click
        // listeners.
        super.initEvent();
        findViewById(R.id.ll_home_scan).setOnClickListener(this);
        findViewById(R.id.ll_home_addOilCardPwd).setOnClickListener(this);
        findViewById(R.id.ll_home_requestOilCard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_scan:
                // 扫描结果由MainActivity.onActivityResult(10001)处理
                if (activity != null) {
                    // Without an Activity from setActivity the scan click does nothing, because a
                    // View cannot start an Activity for a result itself.
                    activity.startActivityForResult(new Intent(activity, BarCodeActivity.class), 10001);
                }
                break;
            case R.id.ll_home_addOilCardPwd:
                Navigator.getInstance(mContext).startActivity(TempAddOilCardPassWordActivity.class);
                break;
            case R.id.ll_home_requestOilCard:
                Navigator.getInstance(mContext).startActivity(RequestOilCardActivity.class);
                break;
        }
    }

    @Override
    protected void requestStations(Double latitude, Double longitude, int page, int pageSize) {
        // The base class supplies page numbers counted from 1 and a page size of 10; this method
        // only chooses the presenter call.
        mPresenter.searchNearby(latitude, longitude, page, pageSize);
    }
}
