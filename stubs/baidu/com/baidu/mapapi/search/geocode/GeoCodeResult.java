// Stand-in for the Baidu search SDK's GeoCodeResult (the SDK is not served): the answer to an
// address search, which the stand-in's GeoCoder does not do.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
