// Stand-in for the Baidu Map SDK's OverlayOptions (the SDK is not served): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
