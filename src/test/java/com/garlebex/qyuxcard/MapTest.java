/*
 * Drives the map screens through Robolectric: the local tab's nearby-station list, the clustered
 * marker map, a station's screen with navigation hand-off to installed map apps, and route
 * planning. The device position comes from the static LocationClient fields, which tests change
 * before building a screen and resetDevice restores afterwards. Helpers read the BaiduMap's
 * overlays to count markers, find one by exact position or read a cluster's count. Results that
 * Robolectric does not deliver on its own, such as a finished search or point picker, are handed
 * back with receiveResult. The waits poll until an asynchronous load shows its text, marker or
 * toast.
 */
package com.garlebex.qyuxcard;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.garlebex.qyuxcard.ui.activitys.MainActivity;
import com.garlebex.qyuxcard.ui.activitys.baidumap.ChoosePointMapActivity;
import com.garlebex.qyuxcard.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qyuxcard.ui.activitys.baidumap.MarkerListMapActivity;
import com.garlebex.qyuxcard.ui.activitys.baidumap.RoutePlanSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map jobs: stations near me, stations on a map, a station and navigation, route planning. */
public class MapTest extends AppTestBase {

    /** the device's two positions: Zhengzhou (12 seeded stations within reach) and Kaifeng (one) */
    static final double[] HOME = {34.770261, 113.739335}, KAIFENG = {34.7972, 114.3076};

    /**
     * The static position and city outlive a test, so each test puts them back to HOME and 郑州市,
     * and no test depends on another's changes.
     */
    @After
    public void resetDevice() {
        LocationClient.devicePosition = HOME;
        LocationClient.deviceCity = "郑州市";
    }

    static void idle() {
        // Runs the work the click or map change posted to the main looper, so the assertions that
        // follow see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible text (its nearest clickable parent, as a finger would). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("\"" + text + "\" on screen", v != null);
        // The matched view is often a plain label that ignores clicks. Walking up the parents
        // reaches the row or button that handles the touch.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static BaiduMap map(Activity a, int id) {
        return ((MapView) a.findViewById(id)).getMap();
    }

    static List<Marker> markers(BaiduMap map) {
        List<Marker> out = new ArrayList<>();
        // Only Marker overlays are kept. Polylines drawn by a chosen route are skipped, so route
        // lines do not change the counts.
        for (Overlay o : map.getOverlays()) if (o instanceof Marker) out.add((Marker) o);
        return out;
    }

    static Marker markerAt(BaiduMap map, double lat, double lon) {
        for (Marker m : markers(map)) {
            // Positions are compared with ==, so callers must pass exactly the numbers the marker
            // was placed at, such as KAIFENG's 34.7972, 114.3076. It returns null when no marker
            // matches.
            if (m.getPosition().latitude == lat && m.getPosition().longitude == lon) return m;
        }
        return null;
    }

    /** The count a cluster marker shows; null for one station's own marker. */
    static String count(Marker m) {
        View v = m.getIcon().getView();
        // A cluster's icon wraps a view whose text is the count. A single station's icon carries
        // no view, which gives null.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    MainActivity localTab() {
        // A new MainActivity is built on each call, so a position set just before the call is the
        // one its list is loaded for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_tabbar_local);
        return main;
    }

    /** The station screen as the list and the map's info window open it. */
    static LocationMapActivity stationScreen(String name, String address, double lat, double lon) {
        // The coordinates go in as double extras, alongside the name and address strings.
        Intent intent = new Intent().putExtra("targetName", name).putExtra("targetAddress", address)
                .putExtra("targetLat", lat).putExtra("targetLon", lon);
        return Robolectric.buildActivity(LocationMapActivity.class, intent).setup().get();
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // A PackageInfo with only the package name is enough for the navigation sheet to treat
        // that map app as installed. With it, the sheet starts the app instead of showing the
        // install toast.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** 导航 and the sheet's item; returns the URI handed to the map app, or null. */
    String navigate(Activity a, int naviButton, String item) {
        // Activities started earlier are cleared, so getNextStartedActivity reports only what this
        // navigation started, or null when nothing was started.
        shadowOf(a).clearNextStartedActivities();
        click(a, naviButton);
        // The navi button opens a dialog sheet. The item is tapped in the latest dialog's window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The map app is addressed by the started intent's data URI, which is returned as a string
        // for comparison.
        return next == null ? null : next.getData().toString();
    }

    @Test
    public void stationsNearMeOnTheLocalTab() {
        MainActivity main = localTab();
        waitForText(main, "中石化郑州花园路加油站");
        List<String> t = texts(main);
        // nearest first: name, address, distance (m under 1 km, else km)
        assertEquals(Arrays.asList("中石化郑州花园路加油站", "郑州市金水区花园路与农业路交叉口", "270",
                "中石油郑州经三路加油站", "郑州市金水区经三路与黄河路交叉口", "1.3"),
                t.subList(t.indexOf("中石化郑州花园路加油站"), t.indexOf("中石化郑州花园路加油站") + 6));
        // This looks up the first row's brand icon. The nearest station is a 中石化 one, so its
        // background comes from the zhongshihua resource.
        View brand = main.findViewById(R.id.fg_local_view).findViewById(R.id.iv_oilstationlist_type);
        assertEquals(R.mipmap.qy_cb_zhongshihua_unchecked, shadowOf(brand.getBackground()).getCreatedFromResId());

        // the second position: only the Kaifeng station is within reach
        LocationClient.devicePosition = KAIFENG;
        // The first MainActivity already holds the HOME list, so a new one is built to load for
        // KAIFENG.
        MainActivity inKaifeng = localTab();
        waitForText(inKaifeng, "中石化开封西环加油站");
        assertFalse(texts(inKaifeng).contains("中石化郑州花园路加油站"));
    }

    @Test
    public void localTabWithoutAFixOrWithNoStationNear() {
        // With a null position no fix is produced. The tab shows the failure toast and then a
        // tappable retry text.
        LocationClient.devicePosition = null;
        MainActivity main = localTab();
        waitForToast("定位失败，无法获取附近的加油站");
        waitForText(main, "加载失败，点击重试");

        // a fix without an address (no city) fails the same way instead of spinning for ever
        ShadowToast.reset();
        LocationClient.devicePosition = HOME;
        LocationClient.deviceCity = "";
        // Tapping the failure text retries the location and load with the position and city set
        // just before.
        tap(main.getWindow().getDecorView(), "加载失败，点击重试");
        waitForToast("定位失败，无法获取附近的加油站");
        waitForText(main, "加载失败，点击重试");

        // retry far from any station: the empty state
        LocationClient.devicePosition = new double[]{39.914935, 116.403119};
        LocationClient.deviceCity = "北京市";
        tap(main.getWindow().getDecorView(), "加载失败，点击重试");
        waitForText(main, "暂无数据");
    }

    @Test
    public void stationsOnTheMapGatherIntoClustersAndPartAgain() {
        MainActivity main = localTab();
        click(main, R.id.iv_local_markerlistmap);
        MarkerListMapActivity list = follow(MarkerListMapActivity.class);
        BaiduMap map = map(list, R.id.baidumap_markerlistmap_map);
        // The map shows the ten nearest stations, although twelve are within reach of HOME.
        Screen.waitFor("the ten nearest stations", () -> markers(map).size() == 10);
        // The map's own-location data is the device position exactly (delta 0).
        assertEquals(HOME[0], map.getLocationData().latitude, 0);
        assertEquals(HOME[1], map.getLocationData().longitude, 0);
        // At the opening zoom every marker is a single station, so none of them has a count.
        for (Marker m : markers(map)) assertNull(count(m));

        // zoomed out the five stations within ~3.8 km of the nearest gather into one cluster
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(11));
        Marker cluster = markerAt(map, 34.7725, 113.7405);
        // Five of the ten stations merge into one cluster and the other five stay single, so 1 + 5
        // gives 6 markers.
        assertEquals(6, markers(map).size());
        assertEquals("5", count(cluster));
        // Clicking a cluster opens no station. It toasts how many points it holds.
        map.performMarkerClick(cluster);
        assertEquals("有5个点", ShadowToast.getTextOfLatestToast());
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        // Zooming back in splits the cluster again into the ten single markers.
        assertEquals(10, markers(map).size());

        // the map moved to Kaifeng brings its station; to Beijing, none
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(KAIFENG[0], KAIFENG[1])));
        // Moving the map centre reloads stations around the new centre. The wait polls until the
        // Kaifeng marker appears.
        Screen.waitFor("the Kaifeng station", () -> markerAt(map, KAIFENG[0], KAIFENG[1]) != null);
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.914935, 116.403119)));
        // Around the Beijing point there is nothing to show, so a toast appears and the Kaifeng
        // marker is still on the map for the next step.
        waitForToast("暂无油站数据");

        // a station's marker: its name window, which opens the station
        map.performMarkerClick(markerAt(map, KAIFENG[0], KAIFENG[1]));
        // The info window's view is searched for its texts, and the station's name is among them.
        assertTrue(Screen.texts(map.getInfoWindow().getBitmapDescriptor().getView()).contains("中石化开封西环加油站"));
        // Calling the window's click listener directly stands in for a tap on the window.
        map.getInfoWindow().getOnInfoWindowClickListener().onInfoWindowClick();
        LocationMapActivity station = follow(LocationMapActivity.class);
        assertTrue(texts(station).containsAll(Arrays.asList("中石化开封西环加油站", "开封市龙亭区西环路与金明大道交叉口")));
    }

    @Test
    public void aStationFromTheListAndNavigationInTheMapApps() {
        MainActivity main = localTab();
        waitForText(main, "中石油郑州经三路加油站");
        // A list row opens that station's screen with its name, address and position.
        tap(main.getWindow().getDecorView(), "中石油郑州经三路加油站");
        LocationMapActivity station = follow(LocationMapActivity.class);
        BaiduMap map = map(station, R.id.baidumap_loacationmap_map);
        // The two markers are the station, with the end icon, and the device position, with the
        // start icon.
        Screen.waitFor("the station and my position", () -> markers(map).size() == 2);
        assertEquals(R.mipmap.qy_baidumap_end_icon, markerAt(map, 34.78, 113.73).getIcon().getResourceId());
        assertEquals(R.mipmap.qy_baidumap_start_icon, markerAt(map, HOME[0], HOME[1]).getIcon().getResourceId());
        assertTrue(texts(station).containsAll(Arrays.asList("中石油郑州经三路加油站", "郑州市金水区经三路与黄河路交叉口")));

        // With neither map app installed, no activity starts and a toast names the missing client
        // for each item.
        assertNull(navigate(station, R.id.btn_loacationmap_navi, "使用百度地图导航"));
        assertEquals("请先在手机上安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        assertNull(navigate(station, R.id.btn_loacationmap_navi, "使用高德地图导航"));
        assertEquals("请先在手机上安装高德地图客户端", ShadowToast.getTextOfLatestToast());

        install("com.baidu.BaiduMap");
        // the names go URL-encoded
        assertEquals("baidumap://map/direction?origin=latlng:34.770261,113.739335|name:" + Uri.encode("我的位置")
                        + "&destination=latlng:34.78,113.73|name:" + Uri.encode("中石油郑州经三路加油站") + "&mode=driving",
                navigate(station, R.id.btn_loacationmap_navi, "使用百度地图导航"));
        // AMap gets the points converted from Baidu's coordinates to its own (some 700 m off)
        install("com.autonavi.minimap");
        // The AMap URI is matched by pattern because the converted coordinates carry long decimal
        // tails. For example, HOME's 34.770261, 113.739335 becomes 34.764… and 113.732…
        String amap = navigate(station, R.id.btn_loacationmap_navi, "使用高德地图导航");
        assertTrue(amap, amap.matches("amapuri://route/plan/\\?sourceApplication=QYBenBen&slat=34\\.764\\d*&slon=113\\.732\\d*"
                + "&sname=" + Uri.encode("我的位置") + "&dlat=34\\.77\\d*&dlon=113\\.72\\d*&dname=" + Uri.encode("中石油郑州经三路加油站") + "&dev=0&t=0"));
    }

    @Test
    public void withoutAFixTheStationIsShownButNoRouteIsPlanned() {
        // This checks the behaviour without a fix: the station still opens from its extras alone.
        LocationClient.devicePosition = null;
        LocationMapActivity station = stationScreen("中石化开封西环加油站", "开封市龙亭区西环路与金明大道交叉口", KAIFENG[0], KAIFENG[1]);
        // Lets the failed location attempt finish before the route button is tried.
        idle();
        click(station, R.id.btn_loacationmap_routeplan);
        assertEquals("当前位置定位失败，无法规划路线", ShadowToast.getTextOfLatestToast());
        // Route planning is refused with a toast and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // the map apps just show the station
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        // Without an origin, Baidu Maps gets a marker URI and AMap gets a viewMap URI with the
        // station, not a route.
        assertEquals("baidumap://map/marker?location=34.7972,114.3076&title=" + Uri.encode("中石化开封西环加油站")
                        + "&content=" + Uri.encode("开封市龙亭区西环路与金明大道交叉口") + "&traffic=on",
                navigate(station, R.id.btn_loacationmap_navi, "使用百度地图导航"));
        assertTrue(navigate(station, R.id.btn_loacationmap_navi, "使用高德地图导航")
                .startsWith("androidamap://viewMap?sourceApplication=QYBenBen&poiname=" + Uri.encode("中石化开封西环加油站") + "&lat=34.79"));
    }

    /** The search's first route tapped: it goes back to the station, which draws it; returns the line's end and the markers' count. */
    static String choose(RoutePlanSearchActivity search, LocationMapActivity station, BaiduMap map, String shown) {
        ((ListView) search.findViewById(R.id.lv_routeplansearch_list)).performItemClick(null, 0, 0);
        // Choosing a route finishes the search screen with a result.
        assertTrue(search.isFinishing());
        // Robolectric does not return the result by itself, so the search's result intent is
        // handed to the station screen here.
        shadowOf(station).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitForText(station, shown);
        Polyline line = null;
        // The loop keeps the last Polyline overlay, which is the route just drawn.
        for (Overlay o : map.getOverlays()) if (o instanceof Polyline) line = (Polyline) o;
        LatLng end = line.getPoints().get(line.getPoints().size() - 1);
        // The result takes the form "lat,lon count". For example, "34.79,113.765 4" means the line
        // ends at the station and the map holds 4 markers.
        return end.latitude + "," + end.longitude + " " + markers(map).size();
    }

    /** The station's route panel closed and 路线规划 tapped again. */
    RoutePlanSearchActivity planAgain(LocationMapActivity station) {
        // Closes the panel the previous route opened, then starts a new search from the station.
        click(station, R.id.ll_loacationmap_pannelClose);
        click(station, R.id.btn_loacationmap_routeplan);
        return follow(RoutePlanSearchActivity.class);
    }

    @Test
    public void planARouteDrivingTransitWalkingSwappedAndFromAPickedPoint() {
        LocationMapActivity station = stationScreen("中石油郑州东风路加油站", "郑州市金水区东风路与文化路交叉口", 34.79, 113.765);
        BaiduMap map = map(station, R.id.baidumap_loacationmap_map);
        // Waits for the device position to join the station marker before planning starts.
        Screen.waitFor("my position", () -> markers(map).size() == 2);
        click(station, R.id.btn_loacationmap_routeplan);
        RoutePlanSearchActivity search = follow(RoutePlanSearchActivity.class);
        // Waiting for "02" means at least two driving routes are listed.
        waitForText(search, "02");
        assertTrue(texts(search).containsAll(Arrays.asList("我的位置", "中石油郑州东风路加油站", "01", "4.5  |  9分钟  |  红绿灯5个")));
        // a driving route, then a transit one (its stops, distance and time under its lines), drawn to the station
        assertEquals("34.79,113.765 4", choose(search, station, map, "4.5  |  9分钟  |  红绿灯5个"));
        search = planAgain(station);
        click(search, R.id.rb_routeplansearch_bus);
        waitForText(search, "公交东北线");
        assertTrue(texts(search).contains("5站  |  4.5  |  21分钟"));
        assertEquals("34.79,113.765 5", choose(search, station, map, "5站  |  4.5  |  21分钟"));
        // After a transit choice the panel's title is the line's name.
        assertEquals("公交东北线", text(station, R.id.tv_locationmap_routePlanName));
        search = planAgain(station);
        click(search, R.id.rb_routeplansearch_walk);
        waitForText(search, "4.5  |  1小时3分钟");
        // swapped: from the station to me, also for the map app
        click(search, R.id.ll_roupplansearch_changeTarget);
        List<String> t = texts(search);
        // After the swap the station is listed before my position.
        assertTrue(t.indexOf("中石油郑州东风路加油站") < t.indexOf("我的位置"));
        install("com.baidu.BaiduMap");
        // The walking tab is active, so the URI asks for walking, with the station as origin and
        // my position as destination.
        assertEquals("baidumap://map/direction?origin=latlng:34.79,113.765|name:" + Uri.encode("中石油郑州东风路加油站")
                + "&destination=latlng:34.770261,113.739335|name:" + Uri.encode("我的位置") + "&mode=walking", navigate(search, R.id.btn_routeplansearch_navi, "使用百度地图导航"));

        // the end picked on the map instead of my position
        click(search, R.id.tv_roupplansearch_targetAddress);
        ChoosePointMapActivity choose = follow(ChoosePointMapActivity.class);
        // The picked point is whatever lies under the map centre, shown with six decimals.
        map(choose, R.id.baidumap_choosepointmap_map).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.76, 113.72)));
        waitForText(choose, "北纬34.760000°，东经113.720000°");
        click(choose, R.id.btn_choosepointmap_confirm);
        // The picker's result is delivered by hand, as in choose, and the search replans to that
        // point.
        shadowOf(search).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitForText(search, "7.4  |  1小时43分钟");
        // The picked end is labelled 地图上选的点 instead of 我的位置.
        assertTrue(texts(search).contains("地图上选的点"));

        // the route chosen: drawn on the station's map, its steps in the panel
        assertEquals("34.76,113.72 4", choose(search, station, map, "从起点向南步行3336米"));
        assertTrue(texts(station).containsAll(Arrays.asList("7.4  |  1小时43分钟", "向西步行4111米，到达终点")));
        // With steps listed in the panel, the single detail line is not shown.
        assertFalse(station.findViewById(R.id.tv_locationmap_routePlanDetail).isShown());
        List<Integer> icons = new ArrayList<>();
        for (Marker m : markers(map)) icons.add(m.getIcon().getResourceId());
        // start, end, and a marker where each of the two steps begins
        assertTrue(icons.containsAll(Arrays.asList(R.mipmap.qy_baidumap_start_icon, R.mipmap.qy_baidumap_end_icon)));
    }

    @Test
    public void aPickedStartAtTheStationItselfFindsNoRoute() {
        // The search is started directly with the current city and position as extras, so no
        // location fix is involved.
        Intent intent = new Intent().putExtra("targetName", "中石油郑州东风路加油站").putExtra("targetLat", 34.79).putExtra("targetLon", 113.765)
                .putExtra("currentCityName", "郑州市").putExtra("currentLat", HOME[0]).putExtra("currentLon", HOME[1]);
        RoutePlanSearchActivity search = Robolectric.buildActivity(RoutePlanSearchActivity.class, intent).setup().get();
        waitForText(search, "02");
        // The current address opens the picker, this time for the route's start.
        click(search, R.id.tv_roupplansearch_currentAddress);
        ChoosePointMapActivity choose = follow(ChoosePointMapActivity.class);
        // Picking the station's own position makes the start and the end the same point.
        map(choose, R.id.baidumap_choosepointmap_map).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.79, 113.765)));
        waitForText(choose, "北纬34.790000°，东经113.765000°");
        click(choose, R.id.btn_choosepointmap_confirm);
        shadowOf(search).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitForToast("抱歉，未找到结果");
        // No route is found, so no numbered route item "01" is listed.
        assertFalse(texts(search).contains("01"));
        // no transit route either hides the navigation; driving, which navigates without a route, shows it again
        click(search, R.id.rb_routeplansearch_bus);
        waitForToast("抱歉，未找到结果");
        // A failed transit search hides the navigation button.
        assertFalse(search.findViewById(R.id.btn_routeplansearch_navi).isShown());
        click(search, R.id.rb_routeplansearch_car);
        waitForToast("抱歉，未找到结果");
        // The driving tab shows the navigation button again even though that search also failed.
        assertTrue(search.findViewById(R.id.btn_routeplansearch_navi).isShown());
    }
}
