// Stand-in for the Baidu Map SDK's Overlay (the SDK is not served): an overlay added to a map.
package com.baidu.mapapi.map;

public class Overlay {
}
