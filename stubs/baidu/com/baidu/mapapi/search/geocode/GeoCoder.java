// Stand-in for the Baidu search SDK's GeoCoder (the SDK is not served). The service's map data is
// a small gazetteer of places held here; a forward query finds the first place whose name or
// address holds the text, a reverse query lists the places within 1 km of the point, nearest
// first, with the district code of the nearest one; with no place that near, it answers the
// district whose centre is nearest, within 30 km, and no places. Results arrive on the main thread, as the
// SDK's do.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;

public class GeoCoder {
    private static final double NEARBY_METRES = 1000;

    private static final Object[][] PLACES = {
            {"深圳北站", "深圳市龙华区致远中路", "交通设施;火车站", 22.609460, 114.029240, 440309},
            {"龙华汽车站", "深圳市龙华区人民路", "交通设施;长途汽车站", 22.640151, 114.037313, 440309},
            {"龙华文化广场", "深圳市龙华区和平路", "旅游景点;广场", 22.642820, 114.034150, 440309},
            {"龙华区人民医院", "深圳市龙华区东环一路", "", 22.636900, 114.040900, 440309},
            {"福田站", "深圳市福田区益田路", "交通设施;火车站", 22.537660, 114.056920, 440304},
            {"市民中心", "深圳市福田区福中三路", "政府机构;各级政府", 22.543620, 114.059540, 440304},
            {"深圳湾公园", "深圳市南山区滨海大道", "旅游景点;公园", 22.516030, 113.946590, 440305},
            {"世界之窗", "深圳市南山区深南大道", "旅游景点;风景区", 22.536530, 113.973780, 440305},
            {"宝安国际机场", "深圳市宝安区航站四路", "交通设施;飞机场", 22.639310, 113.811280, 440306},
            {"深圳站", "深圳市罗湖区建设路", "交通设施;火车站", 22.532010, 114.117790, 440303},
    };

    private static final double DISTRICT_METRES = 30000;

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

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * option.city is never read, so the match may lie in any city of the table; the SDK uses the
     * given city when it looks up the address.
     */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null || option.address.trim().isEmpty()) {
            return false;
        }
        String text = option.address.trim();
        GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (Object[] place : PLACES) {
            if (((String) place[0]).contains(text) || ((String) place[1]).contains(text)) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.address = (String) place[1];
                result.location = new LatLng((double) place[3], (double) place[4]);
                break;
            }
        }
        deliver(() -> listener.onGetGeoCodeResult(result));
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        LatLng point = option.location;
        ArrayList<Object[]> near = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (DistanceUtil.getDistance(point, new LatLng((double) place[3], (double) place[4])) <= NEARBY_METRES) {
                near.add(place);
            }
        }
        near.sort(Comparator.comparingDouble(
                place -> DistanceUtil.getDistance(point, new LatLng((double) place[3], (double) place[4]))));
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        if (near.isEmpty()) {
            Object[] district = nearestDistrict(point);
            if (district == null) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            } else {
                result.address = (String) district[1];
                result.adcode = (int) district[0];
            }
        } else {
            result.address = (String) near.get(0)[1];
            result.adcode = (int) near.get(0)[5];
            for (Object[] place : near) {
                PoiInfo poi = new PoiInfo();
                poi.name = (String) place[0];
                poi.address = (String) place[1];
                poi.tag = (String) place[2];
                poi.location = new LatLng((double) place[3], (double) place[4]);
                result.poiList.add(poi);
            }
        }
        deliver(() -> listener.onGetReverseGeoCodeResult(result));
        return true;
    }

    private static Object[] nearestDistrict(LatLng point) {
        Object[] best = null;
        double bestMetres = DISTRICT_METRES;
        for (Object[] district : DISTRICTS) {
            double metres = DistanceUtil.getDistance(point, new LatLng((double) district[2], (double) district[3]));
            if (metres <= bestMetres) {
                bestMetres = metres;
                best = district;
            }
        }
        return best;
    }

    public void destroy() {
        listener = null;
    }

    private void deliver(Runnable answer) {
        mainHandler.post(() -> {
            if (listener != null) {
                answer.run();
            }
        });
    }
}
