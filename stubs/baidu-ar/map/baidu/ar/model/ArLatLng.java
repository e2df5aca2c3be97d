// Stand-in for the Baidu AR SDK's ArLatLng (the SDK is not served): a BD-09 point, latitude in a
// and longitude in b, read from a Parcel in that order.
package map.baidu.ar.model;

import android.os.Parcel;

public class ArLatLng {
    public double a;
    public double b;

    public ArLatLng(Parcel parcel) {
        a = parcel.readDouble();
        b = parcel.readDouble();
    }
}
