// Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry): there is no address database here, so a
// reverse look-up describes the point by its coordinates: the address to 6 decimals (about 0.1 m), the "nearby"
// description to 2 decimals (about 1 km). Answers come asynchronously on the main thread, as from the real service.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            throw new IllegalStateException("GeoCoder is null, please call newInstance() first.");
        }
        if (option == null || option.location == null) {
            throw new IllegalArgumentException("option or location can not be null");
        }
        final ReverseGeoCodeResult result = describe(option.location);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult describe(LatLng point) {
        if (Math.abs(point.latitude) > 90 || Math.abs(point.longitude) > 180
                || Double.isNaN(point.latitude) || Double.isNaN(point.longitude)) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, null);
        }
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, point,
                coordinates(point, 6), coordinates(point, 2));
    }

    private static String coordinates(LatLng point, int decimals) {
        String format = "%s%." + decimals + "f°，%s%." + decimals + "f°";
        return String.format(Locale.US, format,
                point.latitude >= 0 ? "北纬" : "南纬", Math.abs(point.latitude),
                point.longitude >= 0 ? "东经" : "西经", Math.abs(point.longitude));
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
