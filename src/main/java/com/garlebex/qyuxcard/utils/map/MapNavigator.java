package com.garlebex.qyuxcard.utils.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.garlebex.qyuxcard.R;
import com.garlebex.qyuxcard.utils.ToastUtils;
import com.garlebex.qyuxcard.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图帮助类<br>
 * 
 * 功能列表：<br>
 * 1.打开手机中安装的几种常用地图客户端<br>
 * 2.拼接百度地图网页搜索地址<br>
 * 
 */
public class MapNavigator {

    /**
     * Values sent as Baidu's direction mode parameter.
     */
    private static final String DRIVING = "driving";
    private static final String TRANSIT = "transit";
    private static final String WALKING = "walking";

    /**
     * url 转换<br>
     * 根据附近搜索和到达位置地址打开百度的网页地址<br>
     * 
     * @param context
     * @param content
     *            附近搜索：例如餐厅，医院等<br>
     * @param latitude
     *            纬度<br>
     * @param longitude
     *            经度<br>
     * @param city
     *            城市<br>
     * 
     * @return
     */
    public static String buildSearchUrl(Context context, String content, double latitude, double longitude, String city) {
        // 拼接的latlng的名字
        String latlng = latitude + "," + longitude;
        // 组合百度的搜索地址
        return "http://api.map.baidu.com/place/search?query=" + Uri.encode(content) + "&location=" + latlng + // "&location="后加上上面拼接到一起的经度和纬度
                // 搜索范围半径
                "&radius=1000&region=" + Uri.encode(city) +

                // 以网页的形式呈现给用户
                "&output=html&src=" + context.getString(R.string.app_name);
    }

    /**
     * 百度地图坐标转换为高德地图坐标<br>
     * 
     * @param lat
     *            纬度<br>
     * @param lng
     *            经度<br>
     * 
     * @return Map 高德地图坐标<br>
     */
    public static Map<String, Double> convertBaiduToAmap(double lat, double lng) {

        Map<String, Double> locMap = new HashMap<String, Double>();
        LatLng sourceLatlng = new LatLng(lat, lng);
        // Uses the Amap SDK to convert from Baidu coordinates; the returned map holds the
        // converted values under the keys "latitude" and "longitude".
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(sourceLatlng);
        LatLng descLatlng = converter.convert();
        locMap.put("latitude", descLatlng.latitude);
        locMap.put("longitude", descLatlng.longitude);

        return locMap;

    }

    /**
     * 高德地图POI点击跳转<br>
     * 
     * @param context
     * @param latitude
     *            纬度
     * @param longitude
     *            经度
     * @param poiName
     *            POI点名称
     */
    public static void showPoiInAmap(Context context, double latitude, double longitude, String poiName) {
        // Every launcher first checks the package; when it is missing a toast is shown and no
        // intent is started.
        String mAppName = "com.autonavi.minimap";
        if (!WebUtils.isAppInstalled(context, mAppName)) {
            ToastUtils.showToast(context, "请先在手机上安装高德地图客户端");
            return;
        }

        Intent intent = new Intent();
        // Only the name is encoded, so spaces or & in it cannot split the query. Coordinates use
        // Double's string form, e.g. 39.9 and 116.4 give lat=39.9&lon=116.4.
        intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=QYBenBen&poiname=" + Uri.encode(poiName) + "&lat=" + latitude
                + "&lon=" + longitude + "&dev=0"));
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an Activity.
        context.startActivity(intent);
    }

    /***
     * 打开百度地图 marker
     * 
     * @param context
     *            应用上下文
     * @param latitude
     *            目的地纬度
     * @param longitude
     *            目的地经度
     * @param storeName
     *            商铺名称
     * @param storeAddress
     *            商铺地址
     */
    public static void openBaiduMarker(Context context, double latitude, double longitude, String storeName, String storeAddress) {
        String mAppName = "com.baidu.BaiduMap";
        if (!WebUtils.isAppInstalled(context, mAppName)) {
            ToastUtils.showToast(context, "请先在手机上安装百度地图客户端");
            return;
        }

        // The marker location is latitude first, e.g. "39.9,116.4".
        String latLng = Double.toString(latitude) + "," + Double.toString(longitude);
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/marker?"// scheme
                + "location=" + latLng // 纬度,经度
                + "&title=" + Uri.encode(storeName)// 标题
                + "&content=" + Uri.encode(storeAddress) // 内容
                + "&traffic=on"));// 是否显示交通路况标注的开关
        context.startActivity(intent);
    }

    /***
     * 打开百度地图路线规划 1:开车 2:公交 3:步行
     * 
     * @param context
     *            应用上下文
     * @param startLatitude
     *            起点纬度
     * @param startLongitude
     *            起点经度
     * @param startName
     *            起点名称
     * @param endLatitude
     *            目的地纬度
     * @param endLongitude
     *            目的地经度
     * @param endName
     *            目的地名称
     * @param route
     *            路线规划方式
     */
    public static void openBaiduRoute(Context context, double startLatitude, double startLongitude, String startName,
            double endLatitude, double endLongitude, String endName, int route) {

        String mAppName = "com.baidu.BaiduMap";
        if (!WebUtils.isAppInstalled(context, mAppName)) {
            ToastUtils.showToast(context, "请先在手机上安装百度地图客户端");
            return;
        }

        Intent intent = null;
        String startLatLng;
        String endLatLng;
        String cType;
        // Route 1, 2 and 3 map to driving, transit and walking; any other value falls back to
        // driving.
        switch (route) {
        case 1:// 开车
            cType = DRIVING;
            break;
        case 2:// 公交
            cType = TRANSIT;
            break;
        case 3:// 步行
            cType = WALKING;
            break;
        default:
            // 默认驾车路线规划
            cType = DRIVING;
            break;
        }

        // Each endpoint reads "latlng:lat,lng|name:encodedName". The "|" and ":" separators are
        // left literal and only the name is encoded.
        startLatLng = "latlng:" + Double.toString(startLatitude) + "," + Double.toString(startLongitude) + "|" + "name:"
                + Uri.encode(startName);
        endLatLng = "latlng:" + Double.toString(endLatitude) + "," + Double.toString(endLongitude) + "|" + "name:"
                + Uri.encode(endName);

        intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?" // scheme
                + "origin=" + startLatLng // 起点经度纬度和标题
                + "&destination=" + endLatLng // 终点经度纬度和标题
                + "&mode=" + cType));// 方式：1:开车 2:公交 3:步行
        context.startActivity(intent);
    }

    /**
     * 打开高德地图路线规划
     * 
     * 
     * @param context
     *            应用上下文
     * @param startLatitude
     *            起点纬度
     * @param startLongitude
     *            起点经度
     * @param startName
     *            起点名称
     * @param endLatitude
     *            目的地纬度
     * @param endLongitude
     *            目的地经度
     * @param dSiteName
     *            目的地名称
     * @param route
     *            路线规划方式 2:公交 3:步行 其他:驾车
     */
    public static void openAmapRoute(Context context, double startLatitude, double startLongitude, String startName,
            double endLatitude, double endLongitude, String dSiteName, int route) {

        String mAppName = "com.autonavi.minimap";
        if (!WebUtils.isAppInstalled(context, mAppName)) {
            ToastUtils.showToast(context, "请先在手机上安装高德地图客户端");
            return;
        }

        // Amap's t parameter takes 0 for driving, 1 for transit and 2 for walking. Route 1 falls
        // to the default, so callers use the same codes as openBaiduRoute.
        int cType = 0;
        switch (route) {
        case 2:// 公交
            cType = 1;
            break;
        case 3:// 步行
            cType = 2;
            break;
        default:
            // 默认驾车路线规划
            cType = 0;
            break;
        }

        Intent intent = new Intent();
        String uri = "amapuri://route/plan/?sourceApplication=QYBenBen&slat=" + startLatitude + "&slon="
                + startLongitude + "&sname=" + Uri.encode(startName) + "&dlat=" + endLatitude + "&dlon=" + endLongitude + "&dname="
                + Uri.encode(dSiteName) + "&dev=0&t=" + cType;

        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

}
