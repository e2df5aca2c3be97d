// Stand-in for the Baidu AR SDK's ArPoiInfo (the SDK is not served): a point of interest whose
// position h is read from a Parcel as an ArLatLng.
package map.baidu.ar.model;

import android.os.Parcel;

public class ArPoiInfo {
    public ArLatLng h;

    public ArPoiInfo(Parcel parcel) {
        h = new ArLatLng(parcel);
    }
}
