// Stand-in for the Baidu navigation SDK's BNaviLocation (com.baidu.navisdk, not served): the car's
// fix as guidance sees it, in GPS (WGS84) coordinates.
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {
    public double latitude;
    public double longitude;
    public float speed;
    public float direction;
}
