package com.garlebex.qyuxcard.utils.map.routeoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.garlebex.qyuxcard.R;

/**
 * 使用本应用起点、终点图标的公交路线覆盖物
 */
public class TransitRouteOverlayImpl extends TransitRouteOverlay {

    public TransitRouteOverlayImpl(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    protected BitmapDescriptor getStartMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.qy_baidumap_start_icon);
    }

    @Override
    protected BitmapDescriptor getTerminalMarker() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.qy_baidumap_end_icon);
    }
}
