package com.garlebex.qyuxcard.utils.map.clustermarkerutils.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 可聚合的地图点
 */
public interface ClusterItem {

    /** 点的位置 */
    LatLng getPosition();

    /** 单独显示时的图标 */
    BitmapDescriptor getIcon();
}
