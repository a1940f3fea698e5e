/*
 * Plans a route between the user's position and a target point with the Baidu route-search SDK,
 * then lists the candidate routes and returns the one the user picks. The endpoints arrive as
 * intent extras. updateEndpoints turns them into the fromNode/toNode pair that every search reads.
 * Changing the mode, swapping the endpoints or picking a point on the map updates that state and
 * calls searchRoute again. Each search reports back through one of the listener callbacks, which
 * rebuilds the list. Tapping a list row sends the chosen route line and mode back to the caller.
 * The navigation button instead hands the endpoints to an external map app.
 */
package com.garlebex.qyuxcard.ui.activitys.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.adapter.RoutePlanSearchAdapter;
import com.garlebex.qyuxcard.base.BaseActivity;
import com.garlebex.qyuxcard.domain.RouteResultModel;
import com.garlebex.qyuxcard.utils.DrawableUtils;
import com.garlebex.qyuxcard.utils.map.MapNavigator;
import com.garlebex.qyuxcard.utils.map.RouteResultFactory;
import com.garlebex.qyuxcard.widget.DialogFactory;
import com.garlebex.qyuxcard.widget.ListViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 路线搜索
 */
public class RoutePlanSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnGetRoutePlanResultListener {
    private static final String TAG = RoutePlanSearchActivity.class.getSimpleName();

    @BindView(value = R.id.tv_roupplansearch_currentAddress)
    TextView tv_currentAddress;
    @BindView(value = R.id.tv_roupplansearch_targetAddress)
    TextView tv_targetAddress;
    /**
     * The checked button in this group sets searchType through the listener registered in
     * initEvent.
     */
    @BindView(value = R.id.rg_routeplansearch_type)
    RadioGroup rg_type;
    @BindView(value = R.id.rb_routeplansearch_car)
    RadioButton rb_car;
    @BindView(value = R.id.rb_routeplansearch_bus)
    RadioButton rb_bus;
    /**
     * Despite its name, this is the walking option, which maps to searchType 3.
     */
    @BindView(value = R.id.rb_routeplansearch_walk)
    RadioButton rb_walkcar;
    @BindView(value = R.id.lv_routeplansearch_list)
    ListView lv_list;
    @BindView(value = R.id.btn_routeplansearch_navi)
    Button btn_navi;

    private Bundle intentExtras;

    /**
     * The current-position coordinates come from the intent. After a map pick in onActivityResult,
     * they hold the picked point instead.
     */
    private Double currentLat;
    private Double currentLon;
    /**
     * This label shows on whichever TextView holds the current position. onActivityResult replaces
     * it once a point is picked on the map.
     */
    private String currentName = "我的位置";
    /**
     * Only the transit search reads this, as its city. It stays the intent's city even after
     * swapping endpoints or picking a map point.
     */
    private String currentCityName;
    private Double targetLat;
    private Double targetLon;
    private String targetName;
    private String targetAddress;

    /**
     * Every search reads these two nodes. updateEndpoints rebuilds both, while onActivityResult
     * rebuilds only the side that holds the current position.
     */
    private PlanNode fromNode;
    private PlanNode toNode;

    /**
     * Created in initView, and it must exist before searchRoute is called. It is released in
     * onDestroy.
     */
    private RoutePlanSearch routePlanSearch = null;    // 搜索模块
    /**
     * Holds the rows of the last successful search. It is null after clearResults until a callback
     * builds a new list, and onItemClick reads rows from it.
     */
    private RoutePlanSearchAdapter routeAdapter;

    /**
     * The same code picks the search branch and the cast in onItemClick. It is also passed to
     * MapNavigator and returned as the "SearchType" extra.
     */
    private int searchType = 1; //1: 驾车; 2: 公交车; 3: 步行
    private boolean isCurrentAsStart = true;//true:current作为起点，false:current作为终点

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so an absent coordinate becomes 0.0 rather
     * than null. updateEndpoints touches the bound TextViews, so this must run after the views are
     * bound.
     */
    private void loadIntentExtras() {
        intentExtras = getIntent().getExtras();

        targetName = intentExtras.getString("targetName");
        targetAddress = intentExtras.getString("targetAddress");
        targetLat = intentExtras.getDouble("targetLat");
        targetLon = intentExtras.getDouble("targetLon");

        currentCityName = intentExtras.getString("currentCityName");
        currentLat = intentExtras.getDouble("currentLat");
        currentLon = intentExtras.getDouble("currentLon");

        updateEndpoints();
    }

    /**
     * 搜索路线
     */
    private void searchRoute() {
        // The search is asynchronous. This progress indicator is dismissed at the top of each
        // driving, transit and walking callback.
        showProgress("搜索路线...");

        // No case handles a searchType outside 1 to 3, so no search is sent for such a value.
        switch (searchType) {
            case 1:
                routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(fromNode)
                        .to(toNode));
                break;
            case 2:
                // Transit search also needs a city name, so this option passes currentCityName.
                // Driving and walking use only the two nodes.
                routePlanSearch.transitSearch((new TransitRoutePlanOption())
                        .from(fromNode)
                        .city(currentCityName)
                        .to(toNode));
                break;
            case 3:
                routePlanSearch.walkingSearch((new WalkingRoutePlanOption())
                        .from(fromNode)
                        .to(toNode));
                break;
        }
    }

    /**
     * The current-address TextView always shows the start and the target-address TextView the end.
     * Swapping moves currentName, the down icon and the black text to whichever view now holds the
     * current position. Only that view stays enabled, so only it opens the map picker in onClick.
     */
    private void updateEndpoints() {
        if (isCurrentAsStart) {
            tv_currentAddress.setText(currentName);
            DrawableUtils.setDrawable(this, tv_currentAddress, R.mipmap.qy_baidumap_searchrouteplan_down_icon);
            DrawableUtils.setDrawable(this, tv_targetAddress, 0);
            tv_targetAddress.setText(targetName);
            tv_targetAddress.setTextColor(getResources().getColor(R.color.gray));
            tv_currentAddress.setTextColor(getResources().getColor(R.color.black));
            tv_currentAddress.setEnabled(true);
            tv_targetAddress.setEnabled(false);

            // Example: with current (30.1, 120.2) and target (31.0, 121.5), the route runs from
            // (30.1, 120.2) to (31.0, 121.5). The else branch reverses it.
            fromNode = PlanNode.withLocation(new LatLng(currentLat, currentLon));
            toNode = PlanNode.withLocation(new LatLng(targetLat, targetLon));
        } else {
            tv_targetAddress.setText(currentName);
            DrawableUtils.setDrawable(this, tv_targetAddress, R.mipmap.qy_baidumap_searchrouteplan_down_icon);
            DrawableUtils.setDrawable(this, tv_currentAddress, 0);
            tv_currentAddress.setText(targetName);
            tv_targetAddress.setTextColor(getResources().getColor(R.color.black));
            tv_currentAddress.setTextColor(getResources().getColor(R.color.gray));
            tv_targetAddress.setEnabled(true);
            tv_currentAddress.setEnabled(false);

            fromNode = PlanNode.withLocation(new LatLng(targetLat, targetLon));
            toNode = PlanNode.withLocation(new LatLng(currentLat, currentLon));
        }
    }

    /**
     * 清空结果
     */
    private void clearResults() {
        // Hides the list and drops the old adapter before each result is shown. A failed or empty
        // search therefore never leaves stale rows visible.
        lv_list.setVisibility(View.GONE);
        if (routeAdapter != null) {
            routeAdapter.clear();
            routeAdapter = null;
        }
    }

    /**
     * 弹出地图导航选择
     */
    private void showNaviDialog() {
        // Item 0 opens the Baidu route. Item 1 converts both points and opens the Amap route. Any
        // other position does nothing beyond closing the dialog.
        final ActionSheetDialog dialog = DialogFactory.createMapNavDialog(this);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {

            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                dialog.dismiss();

                // Coordinates are sent in start-then-end order. isCurrentAsStart decides which
                // pair comes first, matching the fromNode/toNode pair on screen.
                if (position == 0) {
                    if (isCurrentAsStart) {
                        MapNavigator.openBaiduRoute(RoutePlanSearchActivity.this, currentLat, currentLon, currentName, targetLat, targetLon, targetName, searchType);
                    } else {
                        MapNavigator.openBaiduRoute(RoutePlanSearchActivity.this, targetLat, targetLon, targetName, currentLat, currentLon, currentName, searchType);
                    }
                } else if (position == 1) {
                    // Both points are converted to the other map's coordinates before branching,
                    // so the branches below only reorder the converted values.
                    Map<String, Double> target = MapNavigator.convertBaiduToAmap(targetLat, targetLon);
                    Map<String, Double> current = MapNavigator.convertBaiduToAmap(currentLat, currentLon);

                    if (isCurrentAsStart) {
                        MapNavigator.openAmapRoute(RoutePlanSearchActivity.this, current.get("latitude"), current.get("longitude"), currentName, target.get("latitude"), target.get("longitude"), targetName, searchType);
                    } else {
                        MapNavigator.openAmapRoute(RoutePlanSearchActivity.this, target.get("latitude"), target.get("longitude"), targetName, current.get("latitude"), current.get("longitude"), currentName, searchType);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.baidumap_routeplansearch;
    }

    /**
     * Returning null here, together with toggleOverridePendingTransition returning false, tells
     * BaseActivity not to apply a custom transition.
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initEvent() {
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside the three buttons leaves searchType unchanged, yet the line
                // after the switch still starts a new search.
                switch (checkedId) {
                    case R.id.rb_routeplansearch_car:
                        searchType = 1;
                        break;
                    case R.id.rb_routeplansearch_bus:
                        searchType = 2;
                        break;
                    case R.id.rb_routeplansearch_walk:
                        searchType = 3;
                        break;
                }
                searchRoute();
            }
        });

        //条目点击事件
        lv_list.setOnItemClickListener(this);
    }

    @Override
    protected String initTitle() {
        return "查看路线";
    }

    @Override
    protected void initView() {
        // Order matters here. The extras and nodes must exist first, and the listener must be
        // registered before the first search so its result is not lost.
        loadIntentExtras();

        // 初始化搜索模块，注册事件监听
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);

        searchRoute();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //地图选点返回后，更新起点或终点
        if (resultCode == RESULT_OK && requestCode == 10001) {
            currentLat = data.getExtras().getDouble("currentLat");
            currentLon = data.getExtras().getDouble("currentLon");
            currentName = "地图上选的点";

            // Only the side holding the current position changes, so only its text and node are
            // replaced. The styling set by updateEndpoints already fits, and the other node keeps
            // the target.
            if (isCurrentAsStart) {
                tv_currentAddress.setText("地图上选的点");
                fromNode = PlanNode.withLocation(new LatLng(currentLat, currentLon));
            } else {
                tv_targetAddress.setText("地图上选的点");
                toNode = PlanNode.withLocation(new LatLng(currentLat, currentLon));
            }

            searchRoute();
        }
    }

    @OnClick(value = {
            R.id.ll_roupplansearch_changeTarget,
            R.id.tv_roupplansearch_currentAddress,
            R.id.tv_roupplansearch_targetAddress,
            R.id.btn_routeplansearch_navi
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // The flag flips first because updateEndpoints reads it to rebuild both nodes.
            // Example: start current, end target becomes start target, end current, followed by a
            // fresh search.
            case R.id.ll_roupplansearch_changeTarget://更换位置（起点、终点）
                //切换起点和终点
                isCurrentAsStart = !isCurrentAsStart;
                updateEndpoints();
                searchRoute();
                break;
            case R.id.tv_roupplansearch_currentAddress://选择当前位置
            case R.id.tv_roupplansearch_targetAddress://选择目标位置
                //选择地图点：当前位置作为起点或终点
                Intent mapIntent = new Intent(RoutePlanSearchActivity.this, ChoosePointMapActivity.class);
                mapIntent.putExtra("currentLat", currentLat);
                mapIntent.putExtra("currentLon", currentLon);
                startActivityForResult(mapIntent, 10001);
                break;
            case R.id.btn_routeplansearch_navi://地图导航
                //弹出导航地图选择层
                showNaviDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 释放检索模块
        if (routePlanSearch != null) routePlanSearch.destroy();
        super.onDestroy();
    }

    /**
     * searchRoute sends only driving, transit and walking searches, so this callback and the
     * indoor and mass-transit ones have nothing to handle.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // The three handled callbacks share one sequence: dismiss progress, clear old results, set
        // the navigation button, check the error, then build rows.
        dismisProgress();
        clearResults();
        btn_navi.setVisibility(View.VISIBLE);

        // A null result or any error code other than NO_ERROR shows the toast and returns here.
        // The list stays hidden, and the navigation button stays visible for driving.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(RoutePlanSearchActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            // Each route line becomes one row model built with its index. Example: three lines
            // give models with indices 0, 1 and 2, in the SDK's order.
            List<DrivingRouteLine> drivingRouteLines = result.getRouteLines();
            if (drivingRouteLines.size() > 0) {
                List<RouteResultModel> modelList = new ArrayList<>();
                for (int i = 0; i < drivingRouteLines.size(); i++) {
                    modelList.add(RouteResultFactory.buildDrivingResult(i, drivingRouteLines.get(i)));
                }

                if (modelList != null && modelList.size() > 0) {
                    lv_list.setVisibility(View.VISIBLE);
                    routeAdapter = new RoutePlanSearchAdapter(this, modelList);
                    lv_list.setAdapter(routeAdapter);
                    // After setting the adapter, the ListView's height is recomputed from its
                    // children.
                    ListViewUtils.setListViewHeightBasedOnChildren(lv_list);
                }
            } else {
                Toast.makeText(RoutePlanSearchActivity.this, "没有合适路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        dismisProgress();
        clearResults();
        // Unlike driving and walking, transit hides the navigation button first. The button shows
        // again only when at least one row is built.
        btn_navi.setVisibility(View.GONE);

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(RoutePlanSearchActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            List<TransitRouteLine> transitRouteLines = result.getRouteLines();
            if (transitRouteLines.size() > 0) {
                List<RouteResultModel> modelList = new ArrayList<>();
                for (int i = 0; i < transitRouteLines.size(); i++) {
                    modelList.add(RouteResultFactory.buildTransitResult(i, transitRouteLines.get(i)));
                }

                if (modelList != null && modelList.size() > 0) {
                    btn_navi.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.VISIBLE);
                    routeAdapter = new RoutePlanSearchAdapter(this, modelList);
                    lv_list.setAdapter(routeAdapter);
                    ListViewUtils.setListViewHeightBasedOnChildren(lv_list);
                }
            } else {
                Toast.makeText(RoutePlanSearchActivity.this, "没有合适路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        dismisProgress();
        clearResults();
        // Walking mirrors the driving callback: the navigation button stays visible even when the
        // search fails or returns no routes.
        btn_navi.setVisibility(View.VISIBLE);

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(RoutePlanSearchActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            //起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            List<WalkingRouteLine> walkingRouteLines = result.getRouteLines();
            if (walkingRouteLines.size() > 0) {
                List<RouteResultModel> modelList = new ArrayList<>();
                for (int i = 0; i < walkingRouteLines.size(); i++) {
                    modelList.add(RouteResultFactory.buildWalkingResult(i, walkingRouteLines.get(i)));
                }

                if (modelList != null && modelList.size() > 0) {
                    lv_list.setVisibility(View.VISIBLE);
                    routeAdapter = new RoutePlanSearchAdapter(this, modelList);
                    lv_list.setAdapter(routeAdapter);
                    ListViewUtils.setListViewHeightBasedOnChildren(lv_list);
                }
            } else {
                Toast.makeText(RoutePlanSearchActivity.this, "没有合适路线", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter built by the last successful callback. The cast below
        // assumes its rows were built under the current searchType.
        RouteLine line = routeAdapter.getItem(position).line;

        Intent returnIntent = new Intent();
        // The caller receives the mode under "SearchType" and the chosen line, cast to its
        // concrete type, under "RouteLine".
        returnIntent.putExtra("SearchType", searchType);

        switch (searchType) {
            case 1:
                DrivingRouteLine driveLine = (DrivingRouteLine) line;
                returnIntent.putExtra("RouteLine", driveLine);
                break;
            case 2:
                TransitRouteLine transitLine = (TransitRouteLine) line;
                returnIntent.putExtra("RouteLine", transitLine);
                break;
            case 3:
                WalkingRouteLine walkLine = (WalkingRouteLine) line;
                returnIntent.putExtra("RouteLine", walkLine);
                break;
        }

        // Hands the selection back to the caller and closes, so one tap ends this screen.
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
