// Stand-in for the Baidu search SDK's GeoCoder (the SDK and its online service are not served):
// reverse geocoding from a small table of districts, answering with the district whose centre is
// nearest the point, within 30 km; farther points find nothing. The answer comes on the main
// thread, after the call returns, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private static final double MAX_KM = 30;
    /** adcode, address, latitude and longitude of the centre. */
    private static final Object[][] DISTRICTS = {
            {110101, "北京市东城区", 39.9288, 116.4160},
            {110102, "北京市西城区", 39.9123, 116.3660},
            {110105, "北京市朝阳区", 39.9215, 116.4431},
            {110108, "北京市海淀区", 39.9593, 116.2985},
            {310101, "上海市黄浦区", 31.2317, 121.4846},
            {310115, "上海市浦东新区", 31.2215, 121.5447},
            {440106, "广东省广州市天河区", 23.1247, 113.3612},
            {440304, "广东省深圳市福田区", 22.5211, 114.0550},
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Looks the option's point up; false when there is no point or no listener. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        OnGetGeoCoderResultListener target = listener;
        if (option == null || option.location == null || target == null) {
            return false;
        }
        ReverseGeoCodeResult result = nearest(option.location);
        mainHandler.post(() -> target.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static ReverseGeoCodeResult nearest(LatLng point) {
        Object[] best = null;
        double bestKm = MAX_KM;
        for (Object[] district : DISTRICTS) {
            double km = kilometres(point.latitude, point.longitude, (double) district[2], (double) district[3]);
            if (km <= bestKm) {
                bestKm = km;
                best = district;
            }
        }
        if (best == null) {
            ReverseGeoCodeResult none = new ReverseGeoCodeResult("", 0);
            none.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return none;
        }
        return new ReverseGeoCodeResult((String) best[1], (int) best[0]);
    }

    /** Great-circle distance (haversine, earth radius 6371 km). */
    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
