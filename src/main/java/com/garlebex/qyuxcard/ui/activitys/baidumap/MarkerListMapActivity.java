/*
 * Shows a Baidu map of nearby oil stations as clustered markers, centred on the device's position.
 * initView creates the presenter, sets up the map and cluster manager, then starts location. Each
 * successful fix and each settled map move ask the presenter for stations near that point, and
 * handleMsg turns the returned list into markers and re-clusters. An orientation sensor,
 * registered in onResume and unregistered in onStop, turns the location arrow once a fix exists.
 * Tapping a single marker opens a bubble whose click opens LocationMapActivity for that station.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.contract.NearbyLocateContract;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.LocalOilStationModel;
import com.garlebex.qyuxcard.network.MsgCode;
import com.garlebex.qyuxcard.presenter.LocalPresenter;
import com.garlebex.qyuxcard.utils.Navigator;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.map.BaiduLocationHelper;
import com.garlebex.qyuxcard.utils.map.clustermarkerutils.clustering.ClusterGroup;
import com.garlebex.qyuxcard.utils.map.clustermarkerutils.clustering.ClusterItem;
import com.garlebex.qyuxcard.utils.map.clustermarkerutils.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class MarkerListMapActivity extends BaseActivity<NearbyLocateContract.Presenter> implements SensorEventListener, BaiduMap.OnMapLoadedCallback, NearbyLocateContract.View2, ClusterManager.MapStatusListener {
    @BindView(R.id.baidumap_markerlistmap_map)
    MapView baidumapView;
    BaiduMap baiduMap;
    @BindView(R.id.iv_markerlistmap_marker)
    ImageView iv_LocationMarker;
    MapStatus.Builder statusBuilder;
    private InfoWindow infoWindow;
    /**
     * Set true on the first successful fix; onSensorChanged checks it so the arrow is not drawn at
     * the initial 0.0, 0.0 before any position is known.
     */
    private boolean located = false;
    /**
     * latitude, longitude and accuracy keep the last fix so sensor updates can rebuild the
     * location data without a new fix.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    /**
     * Centre used for station queries: the first fix, then the centre after each settled map move.
     */
    private LatLng target;
    /**
     * Only the first fix recentres the map, so later fixes do not pull the view away from where
     * the user has panned.
     */
    boolean firstLocate = true;
    /**
     * pageIndex and pageSize never change in this class, so every request asks for page 1 with 10
     * items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MyLocationData locationData;
    private SensorManager sensorManager;
    private Double lastAzimuth = 0.0;
    private float accuracy;
    private int direction = 0;
    /**
     * Accumulates markers across responses and is never cleared, so stations from earlier queries
     * stay on the map.
     */
    private List<OilStationMarker> markers;
    private ClusterManager<OilStationMarker> clusterManager;
    List<LocalOilStationModel> oilStations;
    private String city;
    private static final String TAG = MarkerListMapActivity.class.getSimpleName();

    private void initMap() {
        baiduMap = baidumapView.getMap();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//传感器管理器
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL
                , true, null));

        // Zoom 14 with no tilt; the builder is kept and reused so later recentring keeps the same
        // zoom.
        statusBuilder = new MapStatus.Builder()
                .zoom(14f)
                .overlook(0);

        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
        clusterManager = new ClusterManager<>(this, baiduMap);
        // The cluster manager receives map status changes and marker taps, so it can re-cluster on
        // zoom and route a tap to the cluster or item listener set below.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(new ClusterManager.ClusterClickListener<OilStationMarker>() {
            @Override
            public boolean onClusterClick(ClusterGroup<OilStationMarker> cluster) {
                Toast.makeText(MarkerListMapActivity.this, "有" + cluster.getSize() + "个点", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.ClusterItemClickListener<OilStationMarker>() {
            @Override
            public boolean onClusterItemClick(OilStationMarker oilStationMarker) {
                showOilInfoWindow(oilStationMarker.getOilStation(), oilStationMarker.getPosition());
                return false;
            }
        });
        // Map moves reach this activity through the cluster manager, driving the centre pin icon
        // and new queries.
        clusterManager.setMapStatusListener(this);
        baiduMap.setMyLocationEnabled(true);//显示设备位置相关的图层
        // onMapLoaded reapplies statusBuilder once the map is ready.
        baiduMap.setOnMapLoadedCallback(this);
    }

    /**
     * 加油站信息
     */
    private void showOilInfoWindow(final LocalOilStationModel oilStation, LatLng position) {
        // The listener captures the station, passes its name, address and coordinates in a bundle
        // to LocationMapActivity, then hides the bubble.
        InfoWindow.OnInfoWindowClickListener infoWindowClickListener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                Bundle bundle = new Bundle();
                bundle.putString("targetName", oilStation.name);
                bundle.putString("targetAddress", oilStation.address);
                bundle.putDouble("targetLat", oilStation.lat);
                bundle.putDouble("targetLon", oilStation.lon);
                Navigator.getInstance(MarkerListMapActivity.this).startActivityWithBundle(LocationMapActivity.class, bundle);
                baiduMap.hideInfoWindow();
            }
        };
        //显示气泡
        View view = LayoutInflater.from(this).inflate(R.layout.baidumap_infowindow_pop, null);
        TextView textView = view.findViewById(R.id.tv_baidumap_infowindowpop_name);
        textView.setText(oilStation.name);
        // The bubble is rendered from the inflated view as a bitmap, drawn at the marker position
        // with a vertical offset of -27.
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), position, -27, infoWindowClickListener);
        baiduMap.showInfoWindow(infoWindow);
    }

    private void locateCurrent() {
        // A failed fix is ignored: no message is shown, located stays false and no query is made.
        BaiduLocationHelper.getInstance().start(this, 1, new BaiduLocationHelper.LocationCallback() {
            @Override
            public void onLocated(boolean success, BDLocation location) {
                if (success) {
                    located = true;//标识已定位
                    city = location.getCity();
                    latitude = location.getLatitude();//纬度
                    longitude = location.getLongitude();//经度
                    accuracy = location.getRadius();
                    locationData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(direction)
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    baiduMap.setMyLocationData(locationData);//传入data，显示当前定位图层
                    // Every successful fix triggers a station query around that point.
                    mPresenter.locateShops(latitude, longitude, pageIndex, pageSize);
                    if (firstLocate) {
                        // Flips to false, so this block runs only once.
                        firstLocate = !firstLocate;
                        target = new LatLng(latitude, longitude);
                        statusBuilder = statusBuilder.target(target);
                        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
                    }
                }
            }
        });
    }

    public void bindPresenter(NearbyLocateContract.Presenter presenter) {

    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.baidumap_markerlistmap;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        // The presenter is created before locateCurrent because its callback calls mPresenter;
        // initMap must also run first, since the callback uses baiduMap and statusBuilder.
        mPresenter = new LocalPresenter(this);
        markers = new ArrayList<>();
        initMap();
        locateCurrent();
    }

    /**
     * 创建点-加油站
     */
    public class OilStationMarker implements ClusterItem {

        private final LatLng position;
        private LocalOilStationModel oilStation;

        public OilStationMarker(LatLng pos, LocalOilStationModel station) {
            this.position = pos;
            this.oilStation = station;

        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        public LocalOilStationModel getOilStation() {
            return oilStation;
        }

        @Override
        public BitmapDescriptor getIcon() {
            // Each call builds a new descriptor from the resource.
            return BitmapDescriptorFactory.fromResource(R.mipmap.qy_localmarkerlist_oilmarker_icon);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof OilStationMarker) {
                OilStationMarker m = (OilStationMarker) o;
                // Because && binds tighter than ||, two markers are equal when both coordinates
                // match exactly or when their names match through TextUtils.equals; two stations
                // at different places with the same name count as one, so the second is not added.
                return position.latitude == m.getPosition().latitude
                        && position.longitude == m.getPosition().longitude
                        || TextUtils.equals(oilStation.name, m.oilStation.name);
            } else {
                return super.equals(o);
            }
        }
    }

    @OnClick({R.id.iv_markerlistmap_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_markerlistmap_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The location layer is turned off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        baidumapView.onDestroy();
        baidumapView = null;
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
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
        // Uses the orientation sensor at UI rate; onStop unregisters it.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, value 0 is the azimuth in degrees.
        double azimuth = event.values[SensorManager.DATA_X];
        // lastAzimuth is updated on every event, so the change is measured against the previous
        // reading, not the last drawn one: readings of 90.4 then 91.2 differ by 0.8 and draw
        // nothing.
        if (Math.abs(azimuth - lastAzimuth) > 1) {
            // Truncated to whole degrees, for example 91.7 becomes 91.
            direction = (int) azimuth;
            locationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            if (located) baiduMap.setMyLocationData(locationData);//定位前没有位置可画
        }
        lastAzimuth = azimuth;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((NearbyLocateContract.Presenter) presenter);
    }

    @Override
    public <V> void handleMsg(int what, V msg) {
        // The progress indicator is dismissed for every message, whether it reports success or
        // failure.
        dismisProgress();
        switch (what) {
            case MsgCode.BenBenUCard.getLocalOilStationList_success:
                // On success the payload is the station list.
                oilStations = (List<LocalOilStationModel>) msg;
                if (oilStations != null && oilStations.size() > 0) {
                    // The cluster manager is emptied, then given the whole accumulated markers
                    // list, so earlier stations are re-added with the new ones.
                    clusterManager.clearItems();
                    //添加Marker点
                    for (LocalOilStationModel shop : oilStations) {
                        OilStationMarker item = new OilStationMarker(new LatLng(shop.lat, shop.lon), shop);
                        // contains uses OilStationMarker.equals, so a station already held by
                        // position or name is skipped.
                        if (!markers.contains(item))
                            markers.add(item);        //防止叠加
                    }
                    clusterManager.addItems(markers);
                    clusterManager.cluster();
                } else {
                    // An empty or null list shows a message and leaves the current markers in
                    // place.
                    ToastUtils.showToast(this, "暂无油站数据");
                }
                break;
            case MsgCode.BenBenUCard.getLocalOilStationList_faild:
                // On failure the payload is the message text.
                ToastUtils.showToast(this, (String) msg);
                break;
        }
    }

    @Override
    public void onMapStatusChanging(MapStatus mapStatus) {
        // While the map moves, the centre pin shows its moving icon; onMapStatusSettled switches
        // it back.
        iv_LocationMarker.setBackgroundResource(R.mipmap.qy_baidumap_choose_changeing_icon);
    }

    @Override
    public void onMapStatusSettled(MapStatus mapStatus) {
        target = mapStatus.target;
        iv_LocationMarker.setBackgroundResource(R.mipmap.qy_baidumap_choose_changefinished_icon);
        // Each settled move queries stations around the new centre with the same page settings.
        mPresenter.locateShops(target.latitude, target.longitude, pageIndex, pageSize);
    }
}
