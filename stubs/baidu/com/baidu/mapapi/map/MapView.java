// Stand-in for the Baidu Map SDK's MapView (the SDK is not served; there are no map tiles here): a
// plain view that draws its map's polylines on a light ground, scaled to fit.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawing is fitted to the lines' own bounding box, so where lines appear depends only
        // on their points, whereas the SDK places overlays by the map's centre and zoom level.
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
        for (PolylineOptions line : map.lines) {
            for (LatLng point : line.points) {
                minLat = Math.min(minLat, point.latitude);
                maxLat = Math.max(maxLat, point.latitude);
                minLon = Math.min(minLon, point.longitude);
                maxLon = Math.max(maxLon, point.longitude);
            }
        }
        if (minLat > maxLat) {
            return;
        }
        float pad = Math.min(getWidth(), getHeight()) / 8f;
        double spanLat = Math.max(maxLat - minLat, 1e-6);
        double spanLon = Math.max(maxLon - minLon, 1e-6);
        double scale = Math.min((getWidth() - 2 * pad) / spanLon, (getHeight() - 2 * pad) / spanLat);
        for (PolylineOptions line : map.lines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            for (int i = 1; i < line.points.size(); i++) {
                LatLng a = line.points.get(i - 1);
                LatLng b = line.points.get(i);
                canvas.drawLine((float) (pad + (a.longitude - minLon) * scale), (float) (getHeight() - pad - (a.latitude - minLat) * scale),
                        (float) (pad + (b.longitude - minLon) * scale), (float) (getHeight() - pad - (b.latitude - minLat) * scale), paint);
            }
        }
    }
}
