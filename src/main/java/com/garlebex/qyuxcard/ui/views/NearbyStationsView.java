/*
 * Shared station list behind the home and nearby views. Loading starts the first time the view is
 * attached. onRefresh gets a location, resets to page 1 and calls the subclass's requestStations.
 * The load-more footer calls onLoadMore for the next page with the same coordinates. handleMsg
 * appends each page or ends paging. page, latitude and longitude are the state these calls share.
 */
package com.garlebex.qyuxcard.ui.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.location.BDLocation;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.LocalOilStationAdapter;
import com.garlebex.qyuxcard.base.BasePresenter;
import com.garlebex.qyuxcard.base.RootView;
import com.garlebex.qyuxcard.domain.LocalOilStationModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qyuxcard.utils.Navigator;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.map.BaiduLocationHelper;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 附近加油站列表（首页与附近页共用）：定位后按页向服务器请求（结果码 110037/110038），
 * 下拉刷新、上拉加载更多，点击油站打开其位置地图。
 * 子类的布局里要有 id 为 erv_nearby_list 的 EasyRecyclerView，并给出具体的请求。
 */
public abstract class NearbyStationsView<P extends BasePresenter> extends RootView<P>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Number of items per request, passed to requestStations as pageSize.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Supplied by the host through setActivity; HomeView uses it to start the scanner for a
     * result.
     */
    protected Activity activity;

    private EasyRecyclerView erv_list;
    private LocalOilStationAdapter adapter;

    /**
     * The page last requested, counted from 1. handleMsg uses page == 1 to tell a first load from
     * a later page. On a first load, an empty or failed result replaces the list with the empty
     * view or the error view; on a later page it only stops the load-more footer.
     */
    private int page = 1;
    /**
     * The last located position. Both stay null until the first successful location, and
     * onLoadMore reuses them.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Its initializer runs after the constructor's hooks and sets it to false; it becomes true on
     * the first attach, so detaching and attaching again does not reload.
     */
    private boolean loaded = false;

    public NearbyStationsView(Context context) {
        super(context);
    }

    public NearbyStationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearbyStationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 请求一页附近油站
     */
    protected abstract void requestStations(Double latitude, Double longitude, int page, int pageSize);

    @Override
    protected void initView() {
        erv_list = (EasyRecyclerView) findViewById(R.id.erv_nearby_list);
        erv_list.setLayoutManager(new LinearLayoutManager(mContext));
        erv_list.setAdapter(adapter = new LocalOilStationAdapter(mContext));
        erv_list.setErrorView(R.layout.include_error);
        // The load-more footer calls onLoadMore when it is reached; stopMore later replaces it
        // with the no-more layout.
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
    }

    @Override
    protected void initEvent() {
        erv_list.setRefreshListener(this);
        // Tapping the error view retries the whole load, including a new location.
        erv_list.getErrorView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        adapter.setOnItemClickListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 第一次显示时定位并加载（此时Presenter已设置）
        if (!loaded) {
            loaded = true;
            // The progress view covers the list until a location and the first page have arrived.
            erv_list.showProgress();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh, pull-to-refresh included, locates again, so the list follows the user's
        // current position.
        BaiduLocationHelper.getInstance().start(mContext, 1, new BaiduLocationHelper.LocationCallback() {
            @Override
            public void onLocated(boolean success, BDLocation location) {
                if (success) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // A new position restarts paging: page goes back to 1 and the adapter is
                    // emptied before the request, so first-page results are not appended after
                    // stale ones.
                    page = 1;
                    erv_list.showProgress();
                    adapter.clear();
                    requestStations(latitude, longitude, page, PAGE_SIZE);
                } else {
                    // When location fails, no request is sent and the earlier coordinates and page
                    // stay as they were.
                    erv_list.showError();
                    ToastUtils.showToast(mContext, "定位失败，无法获取附近的加油站");
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request: after pages 1 and 2 have loaded, the next call asks
        // for page 3, using the stored coordinates rather than a new location.
        page++;
        requestStations(latitude, longitude, page, PAGE_SIZE);
    }

    @Override
    public void onItemClick(int position) {
        LocalOilStationModel oilStation = adapter.getItem(position);
        // A station missing either coordinate cannot be placed on the map, so the click is
        // ignored.
        if (oilStation.lat == null || oilStation.lon == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("targetName", oilStation.name);
        bundle.putString("targetAddress", oilStation.address);
        bundle.putDouble("targetLat", oilStation.lat);
        bundle.putDouble("targetLon", oilStation.lon);
        Navigator.getInstance(mContext).startActivityWithBundle(LocationMapActivity.class, bundle);
    }

    /**
     * 附近油站结果：110037 成功（油站列表），110038 失败（错误信息）
     */
    public <V> void handleMsg(int what, V data) {
        switch (what) {
            case MsgCode.BenBenUCard.getLocalOilStationList_success:
                List<LocalOilStationModel> oilStations = (List<LocalOilStationModel>) data;
                // A non-empty list is appended. A null or empty list means there are no more
                // pages: stopMore ends loading, and on page 1 the empty view replaces the list.
                // For example, if page 3 returns nothing, pages 1 and 2 stay visible with the
                // no-more footer.
                if (oilStations != null && oilStations.size() > 0) {
                    adapter.addAll(oilStations);
                } else {
                    adapter.stopMore();
                    if (page == 1) {
                        erv_list.showEmpty();
                    }
                }
                break;
            case MsgCode.BenBenUCard.getLocalOilStationList_faild:
                // A failure also stops paging. Only a failed first page swaps in the error view;
                // every failure shows the message in data as a toast.
                adapter.stopMore();
                if (page == 1) {
                    erv_list.showError();
                }
                ToastUtils.showToast(mContext, (String) data);
                break;
        }
    }
}
