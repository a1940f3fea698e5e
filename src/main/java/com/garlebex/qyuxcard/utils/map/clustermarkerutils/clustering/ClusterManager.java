/*
 * Groups map items by on-screen distance into markers and keeps them in step with the zoom.
 * Callers load items with clearItems/addItems and then call cluster(). cluster() removes the old
 * markers, groups all items for the current zoom, and adds one marker per group, remembering which
 * group each marker stands for. Registered as the map's status and marker-click listener, it
 * reclusters when a gesture ends at a new zoom. It routes marker clicks to the single-item or the
 * cluster listener. Zoom-driven reclustering starts only after the first explicit cluster() call.
 */
package com.garlebex.qyuxcard.utils.map.clustermarkerutils.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图点聚合：按当前缩放级别，屏幕上相距不到 CLUSTER_DISTANCE_DP 的点合为一个显示数量的聚合点；
 * 缩放级别变化后重新聚合。作为BaiduMap的地图状态和Marker点击监听使用。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /** 聚合距离（屏幕上的dp） */
    private static final int CLUSTER_DISTANCE_DP = 60;

    private final Context context;
    private final BaiduMap baiduMap;

    private final List<T> items = new ArrayList<>();
    /**
     * Maps each marker this manager added to its group; used both to remove the old markers and to
     * resolve clicks.
     */
    private final Map<Marker, ClusterGroup<T>> markers = new HashMap<>();
    /**
     * Zoom of the last cluster() run. -1 means it has never run, which stops
     * onMapStatusChangeFinish from clustering on its own.
     */
    private float clusteredZoom = -1;

    private ClusterClickListener<T> clusterClickListener;
    private ClusterItemClickListener<T> clusterItemClickListener;
    private MapStatusListener mapStatusListener;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
    }

    public void setOnClusterClickListener(ClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    public void setMapStatusListener(MapStatusListener listener) {
        this.mapStatusListener = listener;
    }

    /**
     * Item changes take effect only at the next cluster() call; until then the markers on the map
     * stay as they were.
     */
    public void clearItems() {
        items.clear();
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    /**
     * 按当前缩放级别重新聚合并显示
     */
    public void cluster() {
        MapStatus status = baiduMap.getMapStatus();
        // Recorded before grouping so the finish callback can compare the next settled zoom
        // against it.
        clusteredZoom = status.zoom;

        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();

        for (ClusterGroup<T> group : group(status.zoom)) {
            // A one-item group shows that item's own icon; a larger group gets a generated badge,
            // e.g. a group of 5 items shows a circle reading 5.
            BitmapDescriptor icon = group.getSize() == 1 ? group.getItems().get(0).getIcon() : countIcon(group.getSize());
            // addOverlay returns a general Overlay; for MarkerOptions it is a Marker, cast so it
            // can key the map and be removed later.
            Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(group.getPosition()).icon(icon));
            markers.put(marker, group);
        }
    }

    /** 距离聚合：每个未归组的点开一组，收进与它相距不到聚合距离的其余未归组点 */
    private List<ClusterGroup<T>> group(float zoom) {
        // Greedy and order-dependent. The first remaining item seeds a group and takes every
        // remaining item closer to it than the threshold, measured from the seed only. So two
        // members can be almost twice the threshold apart, and a different item order can give
        // different groups. The work grows quadratically with the item count.
        List<ClusterGroup<T>> groups = new ArrayList<>();
        List<T> rest = new ArrayList<>(items);
        while (!rest.isEmpty()) {
            T first = rest.remove(0);
            ClusterGroup<T> group = new ClusterGroup<>(first);
            // Threshold in meters: 60 dp converted to pixels, times the meters one pixel covers at
            // the seed's latitude. E.g. at density 2, latitude 0 and zoom 15: 120 px × (156543.03
            // / 32768 ≈ 4.78 m/px) ≈ 573 m.
            double maxMeters = CLUSTER_DISTANCE_DP * context.getResources().getDisplayMetrics().density
                    * metersPerPixel(first.getPosition().latitude, zoom);
            // Walks backwards so that removing index i does not shift the items still to be
            // checked.
            for (int i = rest.size() - 1; i >= 0; i--) {
                T item = rest.get(i);
                if (distanceMeters(first.getPosition(), item.getPosition()) < maxMeters) {
                    group.add(item);
                    rest.remove(i);
                }
            }
            groups.add(group);
        }
        return groups;
    }

    /** 该纬度、该缩放级别下一个像素代表的米数 */
    private static double metersPerPixel(double latitude, float zoom) {
        // The zoom-0 value at the equator halves with each zoom level and scales with
        // cos(latitude), e.g. zoom 10 at latitude 60 gives 156543.03 × 0.5 / 1024 ≈ 76.4 m per
        // pixel.
        return 156543.03 * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom);
    }

    private static double distanceMeters(LatLng a, LatLng b) {
        // Flat approximation for short distances: degree differences times fixed meters-per-degree
        // figures, with longitude scaled by cos of the mean latitude. E.g. 0.01° of latitude apart
        // gives 1105.4 m.
        double dy = (a.latitude - b.latitude) * 110540;
        double dx = (a.longitude - b.longitude) * 111320 * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** 聚合点图标：圆形底上显示数量 */
    private BitmapDescriptor countIcon(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(String.valueOf(count));
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // A 36 dp square, so the oval background draws as a circle.
        int size = (int) (36 * density);
        view.setWidth(size);
        view.setHeight(size);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xE6FF8800);
        view.setBackgroundDrawable(background);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
        // Only forwards in-progress changes; reclustering waits until the gesture finishes.
        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusChanging(status);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Reclusters only after cluster() has run once and only when the zoom changed. Pans alone
        // keep the current markers, since grouping always covers all items regardless of the
        // visible area.
        if (status.zoom != clusteredZoom && clusteredZoom >= 0) {
            cluster();
        }
        // Called after any reclustering, so the listener sees the new markers in place.
        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusSettled(status);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker this manager did not add has no group and returns false.
        ClusterGroup<T> group = markers.get(marker);
        if (group == null) {
            return false;
        }
        if (group.getSize() == 1) {
            // The listener's answer is returned as the click result; with no listener the result
            // is false.
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(group.getItems().get(0));
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(group);
    }

    public interface ClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(ClusterGroup<T> cluster);
    }

    public interface ClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /**
     * 地图状态变化（拖动、缩放中）与变化结束
     */
    public interface MapStatusListener {
        /**
         * Called for each intermediate change while dragging or zooming.
         */
        void onMapStatusChanging(MapStatus mapStatus);

        /**
         * Called once a change ends, after any reclustering.
         */
        void onMapStatusSettled(MapStatus mapStatus);
    }
}
