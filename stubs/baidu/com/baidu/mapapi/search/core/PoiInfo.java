// Stand-in for the Baidu search SDK's PoiInfo (the SDK is not served): one point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String tag;
    public LatLng location;
}
