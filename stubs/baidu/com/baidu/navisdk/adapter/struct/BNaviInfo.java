// Stand-in for the Baidu navigation SDK's BNaviInfo (com.baidu.navisdk, not served): the next
// manoeuvre of guidance.
package com.baidu.navisdk.adapter.struct;

import android.graphics.Bitmap;

public class BNaviInfo {
    public int distance;
    public int distToCar;
    public String roadName;
    public Bitmap turnIcon;
}
