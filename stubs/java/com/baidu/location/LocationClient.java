// Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): the device's position is a
// setting (devicePosition and the address strings below, which tests change). start()/requestLocation() report one
// fix from it to the registered listeners, asynchronously on the main thread; with no position set the fix is
// TypeCriteriaException (62), the SDK's "could not locate".
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {

    /** {latitude, longitude} of the device (bd09ll), or null when it cannot be located. */
    public static double[] devicePosition = {34.770261, 113.739335};
    public static String deviceProvince = "河南省";
    public static String deviceCity = "郑州市";
    public static String deviceDistrict = "金水区";
    public static String deviceAddress = "河南省郑州市金水区";
    /** accuracy of the fix in metres */
    public static float deviceRadius = 40f;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            reportFix();
        }
    }

    /** 0 when a fix is on its way, 1 when the client is not started (as the real SDK answers). */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        reportFix();
        return 0;
    }

    public void stop() {
        started = false;
    }

    private void reportFix() {
        final BDLocation location = locate(option.isNeedAddress);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation locate(boolean withAddress) {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        double[] position = devicePosition;
        if (position == null || position.length < 2) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = position[0];
        location.longitude = position[1];
        location.radius = deviceRadius;
        if (withAddress) {
            location.province = deviceProvince;
            location.city = deviceCity;
            location.district = deviceDistrict;
            location.addrStr = deviceAddress;
        }
        return location;
    }
}
