// Stand-in for the Baidu AR SDK's POIItem (the SDK is not served): the view of one POI label over
// the camera, here a plain TextView that layouts can inflate.
package map.baidu.ar.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class POIItem extends TextView {
    public POIItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
