/*
 * Shows a destination on a Baidu map and locates the device, then lets the user either plan a
 * route on a separate screen or hand the trip to an external map app. The launching intent
 * supplies the target's name, address and coordinates, which `initTarget` shows and marks.
 * `locateCurrentPosition` fills the current-position fields and sets `locationReady`, and that
 * flag gates route planning and picks route or marker mode for navigation. A planned route comes
 * back through `onActivityResult`, is drawn as an overlay and listed in a sliding panel.
 * `routePlanShown` drives `updateSearchPanel`, which switches between the search header with
 * markers and the result panel with the overlay.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.RoutePlanLineAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.RouteResultModel;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.map.BaiduLocationHelper;
import com.garlebex.qyuxcard.utils.map.MapNavigator;
import com.garlebex.qyuxcard.utils.map.RouteResultFactory;
import com.garlebex.qyuxcard.utils.map.routeoverlay.DrivingRouteOverlay;
import com.garlebex.qyuxcard.utils.map.routeoverlay.DrivingRouteOverlayImpl;
import com.garlebex.qyuxcard.utils.map.routeoverlay.RouteOverlay;
import com.garlebex.qyuxcard.utils.map.routeoverlay.TransitRouteOverlay;
import com.garlebex.qyuxcard.utils.map.routeoverlay.TransitRouteOverlayImpl;
import com.garlebex.qyuxcard.utils.map.routeoverlay.WalkingRouteOverlay;
import com.garlebex.qyuxcard.utils.map.routeoverlay.WalkingRouteOverlayImpl;
import com.garlebex.qyuxcard.widget.DialogFactory;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;
import java.util.Map;

public class LocationMapActivity extends BaseActivity {

    private static final String TAG = LocationMapActivity.class.getSimpleName();

    @BindView(R.id.ll_loacationmap_searchView)
    LinearLayout ll_searchView;
    @BindView(R.id.baidumap_loacationmap_map)
    MapView baidumapView;
    @BindView(R.id.tv_loacationmap_name)
    TextView tv_name;
    @BindView(R.id.tv_loacationmap_address)
    TextView tv_address;
    @BindView(R.id.iv_locationmap_routePlanArrow)
    ImageView iv_routePlanArrow;
    @BindView(R.id.tv_locationmap_routePlanName)
    TextView tv_routePlanName;
    @BindView(R.id.tv_locationmap_routePlanDetail)
    TextView tv_routePlanDetail;
    @BindView(R.id.baidumap_locationmap_slidingLayout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.ll_loacationmap_searchResultView)
    LinearLayout ll_searchResultView;
    @BindView(R.id.lv_locationmap_routePlan)
    ListView lv_routePlan;

    /**
     * Extras of the launching intent; the target coordinates are read with `getDouble`, so a
     * missing key yields 0.0 rather than null.
     */
    private Bundle extras;
    private String targetName;
    private String targetAddress;
    private Double targetLat;
    private Double targetLon;
    /**
     * Hold 0.0 until a location fix succeeds; `locationReady` tells whether they are a real
     * position or still the defaults.
     */
    private Double currentLat = 0.0;
    private Double currentLon = 0.0;
    private String currentCityName;

    /**
     * `startIcon` marks the device position and `endIcon` the target; both are created in
     * `initMap` and recycled in `onDestroy`.
     */
    private BitmapDescriptor startIcon;
    private BitmapDescriptor endIcon;

    /**
     * The single route drawn on the map, kept so a new result or closing the panel can remove it
     * before anything else is drawn.
     */
    RouteOverlay routeOverlay = null;

    private BaiduMap baiduMap;

    /**
     * True while a planned route is on screen; `updateSearchPanel` reads it to choose which view
     * and which map layers to show.
     */
    private boolean routePlanShown = false;
    private boolean locationReady = false;
    private Marker currentLocationMarker;
    private Marker targetMarker;

    RoutePlanLineAdapter routePlanAdapter;

    @Override
    protected int getLayout() {
        return R.layout.baidumap_locationmap;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void initView() {
        // `initMap` must run first because `initTarget` and the location callback both use
        // `baiduMap` and the icons it creates.
        initMap();
        initTarget();
        locateCurrentPosition();
    }

    @Override
    protected void initEvent() {
        // Only the arrow image reacts to the panel: expanded shows the down arrow, collapsed the
        // up arrow, and other states such as hidden, anchored or dragging leave it as it was.
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    iv_routePlanArrow.setBackgroundResource(R.mipmap.qy_baidumap_searchrouteplan_down_icon);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    iv_routePlanArrow.setBackgroundResource(R.mipmap.qy_baidumap_searchrouteplan_up_icon);
                }
            }
        });
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @OnClick({R.id.iv_loacationmap_back, R.id.btn_loacationmap_routeplan,
            R.id.btn_loacationmap_navi, R.id.ll_loacationmap_pannelClose})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_loacationmap_back:
                finish();
                break;
            case R.id.btn_loacationmap_routeplan:
                // Without a fix, the planning screen would receive the 0.0 defaults as the start
                // point, so a toast saying location failed and no route can be planned is shown
                // instead.
                if (!locationReady) {
                    ToastUtils.showToast(this, "当前位置定位失败，无法规划路线");
                    break;
                }
                intent = new Intent(this, RoutePlanSearchActivity.class);
                intent.putExtra("targetName", targetName);
                intent.putExtra("targetAddress", targetAddress);
                intent.putExtra("targetLat", targetLat);
                intent.putExtra("targetLon", targetLon);
                intent.putExtra("currentCityName", currentCityName);
                intent.putExtra("currentLat", currentLat);
                intent.putExtra("currentLon", currentLon);
                // Request code 10001 is the one `onActivityResult` checks before reading a route.
                startActivityForResult(intent, 10001);
                break;
            case R.id.btn_loacationmap_navi:
                showNaviDialog();
                break;
            // The flag is cleared first so `updateSearchPanel` hides the panel and removes the
            // overlay. The target marker, removed when the panel opened, is then redrawn, and
            // locating again re-adds the start marker.
            case R.id.ll_loacationmap_pannelClose:
                routePlanShown = false;
                updateSearchPanel();
                updateTargetMarker();
                locateCurrentPosition();
                break;
        }
    }

    private void initMap() {
        baiduMap = baidumapView.getMap();

        startIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.qy_baidumap_start_icon);
        endIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.qy_baidumap_end_icon);

        // Initial zoom level 15; `zoomToSpan` on a route overlay later replaces it.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the planning request is handled; a cancelled search leaves the
        // current map and panel unchanged.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            Bundle extras = data.getExtras();
            int searchType = extras.getInt("SearchType");

            // Removing the previous overlay first keeps exactly one route drawn when the user
            // plans again without closing the panel.
            if (routeOverlay != null) {
                routeOverlay.removeFromMap();
            }

            // Set before `showRouteResult`, because that method calls `updateSearchPanel`, which
            // must see true to open the panel and remove both markers.
            routePlanShown = true;

            // search type: 1 driving, 2 transit, 3 walking
            switch (searchType) {
                // Each branch reads the parcelled `RouteLine` as its concrete type, stores the
                // matching overlay in `routeOverlay`, draws it, zooms to fit the whole route, then
                // fills the panel with the same type code.
                case 1:
                    DrivingRouteLine line = extras.getParcelable("RouteLine");
                    DrivingRouteOverlay overlay = new DrivingRouteOverlayImpl(baiduMap);
                    routeOverlay = overlay;
                    overlay.setData(line);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    showRouteResult(1, line);
                    break;
                case 3:
                    WalkingRouteLine walkingLine = extras.getParcelable("RouteLine");
                    WalkingRouteOverlay walkingRouteOverlay = new WalkingRouteOverlayImpl(baiduMap);
                    routeOverlay = walkingRouteOverlay;
                    walkingRouteOverlay.setData(walkingLine);
                    walkingRouteOverlay.addToMap();
                    walkingRouteOverlay.zoomToSpan();
                    showRouteResult(3, walkingLine);
                    break;
                case 2:
                    TransitRouteLine transitLine = extras.getParcelable("RouteLine");
                    TransitRouteOverlay transitRouteOverlay = new TransitRouteOverlayImpl(baiduMap);
                    routeOverlay = transitRouteOverlay;
                    transitRouteOverlay.setData(transitLine);
                    transitRouteOverlay.addToMap();
                    transitRouteOverlay.zoomToSpan();
                    showRouteResult(2, transitLine);
                    break;
            }
        }
    }


    /**
     * Builds the panel text for route index 0 through `RouteResultFactory`. Driving and walking
     * show only the title and hide the detail line; transit also shows the subtitle. The step list
     * comes from the type-specific instruction getter.
     */
    private void showRouteResult(int searchType, RouteLine routeLine) {
        RouteResultModel result = null;

        updateSearchPanel();

        List<String> instructions = null;
        switch (searchType) {
            case 1:
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) routeLine;
                result = RouteResultFactory.buildDrivingResult(0, drivingRouteLine);
                tv_routePlanName.setText(result.pathTitle);
                tv_routePlanDetail.setVisibility(View.GONE);

                instructions = RouteResultFactory.getDrivingInstructions(drivingRouteLine);

                break;
            case 2:
                TransitRouteLine transitRouteLine = (TransitRouteLine) routeLine;
                result = RouteResultFactory.buildTransitResult(0, transitRouteLine);
                tv_routePlanName.setText(result.pathTitle);
                tv_routePlanDetail.setText(result.pathSubTitle);
                tv_routePlanDetail.setVisibility(View.VISIBLE);

                instructions = RouteResultFactory.getTransitInstructions(transitRouteLine);
                break;
            case 3:
                WalkingRouteLine walkingLine = (WalkingRouteLine) routeLine;
                result = RouteResultFactory.buildWalkingResult(0, walkingLine);
                tv_routePlanName.setText(result.pathTitle);
                tv_routePlanDetail.setVisibility(View.GONE);

                instructions = RouteResultFactory.getWalkingInstructions(walkingLine);
                break;
        }
        // The list adapter is replaced only when there is at least one instruction; an empty list
        // leaves whatever adapter was set before.
        if (instructions.size() > 0) {
            routePlanAdapter = new RoutePlanLineAdapter(this, searchType, instructions);
            lv_routePlan.setAdapter(routePlanAdapter);
        }
    }

    /**
     * Reads the target from the launching intent's extras, shows its name and address, and marks
     * it on the map.
     */
    private void initTarget() {
        extras = getIntent().getExtras();
        targetName = extras.getString("targetName");
        targetAddress = extras.getString("targetAddress");
        targetLat = extras.getDouble("targetLat");
        targetLon = extras.getDouble("targetLon");

        tv_name.setText(targetName);
        tv_address.setText(targetAddress);

        updateTargetMarker();
    }

    /**
     * Removes any existing target marker before adding a new one, so repeated calls, such as after
     * closing the route panel, never stack markers. The camera then animates to the target.
     */
    private void updateTargetMarker() {
        if (targetMarker != null) {
            targetMarker.remove();
        }

        LatLng point = new LatLng(targetLat, targetLon);
        MarkerOptions options = new MarkerOptions().position(point)
                .icon(endIcon);
        targetMarker = (Marker) baiduMap.addOverlay(options);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
    }

    /**
     * Requests a fix through `BaiduLocationHelper`. On success it stores the city and coordinates,
     * sets `locationReady` and adds a start marker. On failure the previous values and flag stay
     * as they were.
     */
    private void locateCurrentPosition() {
        BaiduLocationHelper.getInstance().start(this, 1, new BaiduLocationHelper.LocationCallback() {
            @Override
            public void onLocated(boolean isSucceed, BDLocation location) {
                if (isSucceed) {
                    locationReady = true;
                    currentCityName = location.getCity();
                    currentLat = location.getLatitude();
                    currentLon = location.getLongitude();

                    LatLng point = new LatLng(currentLat, currentLon);
                    MarkerOptions options = new MarkerOptions().position(
                            point).icon(startIcon);
                    currentLocationMarker = (Marker) baiduMap.addOverlay(options);
                }
            }
        });
    }

    /**
     * Shows the navigation sheet and dismisses it on any pick. Item 0 hands off through
     * `openBaiduRoute` when a fix exists, otherwise through `openBaiduMarker`. Item 1 does the
     * same through the Amap calls. Any other item does nothing after dismissing.
     */
    private void showNaviDialog() {
        final ActionSheetDialog dialog = DialogFactory.createMapNavDialog(this);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {

            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) {
                    if (locationReady) {
                        // The start point is labelled "我的位置" ("my location"), and the trailing 0
                        // is passed unchanged to `MapNavigator`.
                        MapNavigator.openBaiduRoute(LocationMapActivity.this, currentLat, currentLon, "我的位置", targetLat, targetLon, targetName, 0);
                    } else {
                        MapNavigator.openBaiduMarker(LocationMapActivity.this, targetLat, targetLon, targetName, targetAddress);
                    }
                } else if (position == 1) {
                    // Coordinates stored in this activity come from the Baidu SDK, so they are
                    // converted with `convertBaiduToAmap` before any Amap call. The results are
                    // read back under the "latitude" and "longitude" keys.
                    Map<String, Double> targetLBS = MapNavigator.convertBaiduToAmap(targetLat, targetLon);

                    if (locationReady) {
                        Map<String, Double> currentLBS = MapNavigator.convertBaiduToAmap(currentLat, currentLon);
                        MapNavigator.openAmapRoute(LocationMapActivity.this, currentLBS.get("latitude"), currentLBS.get("longitude"), "我的位置", targetLBS.get("latitude"), targetLBS.get("longitude"), targetName, 0);
                    }else{
                        MapNavigator.showPoiInAmap(LocationMapActivity.this, targetLBS.get("latitude"), targetLBS.get("longitude"), targetName);
                    }
                }
            }
        });
    }

    private void updateSearchPanel() {
        // Result mode hides the search header, expands the panel and removes both markers so only
        // the route overlay remains. Search mode shows the header, hides the panel and removes the
        // overlay; markers are re-added by the callers.
        if (routePlanShown) {
            ll_searchView.setVisibility(View.GONE);
            ll_searchResultView.setVisibility(View.VISIBLE);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            if (currentLocationMarker != null) {
                currentLocationMarker.remove();
            }
            if (targetMarker != null) {
                targetMarker.remove();
            }
        } else {
            ll_searchView.setVisibility(View.VISIBLE);
            ll_searchResultView.setVisibility(View.GONE);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            if (routeOverlay != null) {
                routeOverlay.removeFromMap();
            }
        }
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行baidumapView.onDestroy()，实现地图生命周期管理
        baidumapView.onDestroy();
        // Cleared after the map view is destroyed, so the view is not used after teardown.
        baidumapView = null;
        super.onDestroy();
        // The icon bitmaps are released only after the map view and the activity are torn down,
        // since markers drawn with them live on the map until then.
        startIcon.recycle();
        endIcon.recycle();
    }

    @Override
    protected void onPause() {
        // Forwards the pause to the map view before the base class, matching how `onResume`
        // forwards its call.
        baidumapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        baidumapView.onResume();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or anchored route panel; only a collapsed or hidden
        // panel lets back leave the screen.
        if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }
}
