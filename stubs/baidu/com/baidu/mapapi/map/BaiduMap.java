// Stand-in for the Baidu Map SDK's BaiduMap (the SDK is not served): the overlays of a MapView.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<PolylineOptions> lines = new ArrayList<>();
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void clear() {
        lines.clear();
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options instanceof PolylineOptions) {
            lines.add((PolylineOptions) options);
        }
        view.invalidate();
        return new Overlay();
    }
}
