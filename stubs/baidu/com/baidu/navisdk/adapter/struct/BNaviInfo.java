// Stand-in for the Baidu navigation SDK's BNaviInfo (com.baidu.navisdk, not served): the next
// manoeuvre of guidance.
package com.baidu.navisdk.adapter.struct;

import android.graphics.Bitmap;

public class BNaviInfo {
    /** Metres to the manoeuvre. */
    public int distance;
    /** Metres from the car to the manoeuvre point as drawn. */
    public int distToCar;
    /** The road the manoeuvre turns into. */
    public String roadName;
    public Bitmap turnIcon;
}
