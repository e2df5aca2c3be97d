// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (the SDK is not served): the district
// a point lies in, as its address and adcode.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final String address;
    private final int adcode;

    ReverseGeoCodeResult(String address, int adcode) {
        this.address = address;
        this.adcode = adcode;
    }

    public String getAddress() {
        return address;
    }

    public int getAdcode() {
        return adcode;
    }
}
