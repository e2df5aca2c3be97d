// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (the SDK is not served): what lies at a
// point, its district code and the places around it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    String address;
    int adcode;
    LatLng location;
    final ArrayList<PoiInfo> poiList = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public int getAdcode() {
        return adcode;
    }

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
