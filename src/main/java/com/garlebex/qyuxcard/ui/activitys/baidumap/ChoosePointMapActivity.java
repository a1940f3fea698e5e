/*
 * Shows a Baidu map centred on coordinates passed in through the Intent, and lets the user move
 * the map to choose a point. Each time a move finishes, the map centre is reverse-geocoded. A
 * successful lookup updates latitude and longitude and the two labels, and shows the confirm
 * button; a failed lookup hides it. Confirm returns the stored coordinates under "currentLat" and
 * "currentLon" with RESULT_OK, the same keys this screen reads on start. The MapView lifecycle
 * calls are forwarded, and the geocoder is destroyed when the activity is destroyed.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.base.BaseActivity;

public class ChoosePointMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    private static final String TAG = ChoosePointMapActivity.class.getSimpleName();
    private Bundle extras;
    @BindView(R.id.baidumap_choosepointmap_map)
    MapView baidumapView;
    @BindView(R.id.tv_choosepointmap_name)
    TextView tv_name;
    @BindView(R.id.tv_choosepointmap_address)
    TextView tv_address;
    @BindView(R.id.iv_choosepointmap_marker)
    ImageView iv_marker;
    @BindView(R.id.btn_choosepointmap_confirm)
    Button btn_confirm;
    BaiduMap baiduMap;

    /**
     * These start as the values passed in and are then replaced only by successful reverse-geocode
     * results.
     */
    private Double latitude;//纬度
    private Double longitude;//经度
    private GeoCoder geoCoder;
    private ReverseGeoCodeOption reverseGeoCodeOption;

    @Override
    protected int getLayout() {
        return R.layout.baidumap_choosepointmap;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        extras = getIntent().getExtras();
        // The launching Intent must carry extras; a missing key reads as 0.0.
        latitude = extras.getDouble("currentLat");
        longitude = extras.getDouble("currentLon");
        initMap();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        baiduMap = baidumapView.getMap();
        // Zoom and centre are applied as two separate status updates; the centring follows below.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder = GeoCoder.newInstance();
        // A single option object is reused, and each search overwrites its location.
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        geoCoder.setOnGetGeoCodeResultListener(this);
        LatLng ll = new LatLng(latitude, longitude);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        // The first lookup fills the labels and decides whether confirm is visible for the
        // starting point.
        searchAddress(ll);
    }

    /**
     * 搜索地址
     */
    private void searchAddress(LatLng ll) {
        // Either geocoder callback dismisses this progress dialog.
        showProgress("检索地址...");
        geoCoder.reverseGeoCode(reverseGeoCodeOption.location(ll));
    }

    @OnClick({R.id.iv_choosepointmap_back, R.id.btn_choosepointmap_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choosepointmap_back:
                finish();
                break;
            case R.id.btn_choosepointmap_confirm:
                Intent intent = new Intent();
                // Confirm is visible only after a successful lookup, so these values belong to the
                // address on screen.
                intent.putExtra("currentLat",latitude);
                intent.putExtra("currentLon",longitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        baidumapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        baidumapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        baidumapView.onDestroy();
        baidumapView = null;
        // The geocoder is released here as well as the map view.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMapStatusChange(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The marker image switches between a moving icon, set in onMapStatusChangeStart, and this
        // settled icon.
        iv_marker.setBackgroundResource(R.mipmap.qy_baidumap_choose_changefinished_icon);
        // status.target is the map centre once the move has ended.
        searchAddress(status.target);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        iv_marker.setBackgroundResource(R.mipmap.qy_baidumap_choose_changeing_icon);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        dismisProgress();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        dismisProgress();
        // On failure the previous coordinates are kept, but hiding confirm stops them from being
        // returned.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(ChoosePointMapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            btn_confirm.setVisibility(View.GONE);
            return;
        }else {
            // The location reported by the geocoder is stored, not the requested map centre.
            latitude = result.getLocation().latitude;
            longitude = result.getLocation().longitude;
            btn_confirm.setVisibility(View.VISIBLE);
            tv_name.setText(result.getAddress());
            // The semantic description is wrapped in "near …" text.
            tv_address.setText("在"+result.getSematicDescription()+"附近");
        }
    }
}
