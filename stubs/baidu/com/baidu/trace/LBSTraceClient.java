// Stand-in for the Baidu trace SDK's LBSTraceClient (com.baidu.trace, BaiduTraceSDK 3.x, not
// served). While gathering it takes the device's GPS fixes every gather interval and keeps them for
// the trace's entity, as the trace service would; queryDistance answers the mileage between the
// kept points in the asked span, and the part of it driven slower than LOW_SPEED. Callbacks come on
// the main thread.
package com.baidu.trace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Points live in a process-wide static map keyed by service id and entity name, so they outlive
 * client instances and are never removed. Start and stop callbacks always report 0 and are posted
 * to the main looper, packInterval is ignored, and stopTrace ignores its trace argument.
 * queryDistance sums distanceTo over consecutive fixes inside the span. It counts a leg as
 * low-speed when its average is below LOW_SPEED, which is 12 km/h in metres per second.
 */
public class LBSTraceClient {
    static final double LOW_SPEED = 12 / 3.6;

    private static final Map<String, List<Location>> POINTS = new HashMap<>();

    private final LocationManager locationManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Trace trace;
    private int gatherInterval = 5;
    private boolean gathering;

    private final LocationListener gatherer = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (gathering && trace != null) {
                points(trace.getServiceId(), trace.getEntityName()).add(new Location(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LBSTraceClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = Math.max(1, gatherInterval);
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        main.post(() -> listener.onStartTraceCallback(0, "成功"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        this.trace = null;
        main.post(() -> listener.onStopTraceCallback(0, "成功"));
    }

    @SuppressLint("MissingPermission")
    public void startGather(OnTraceListener listener) {
        gathering = true;
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, gatherInterval * 1000L, 0f,
                gatherer, Looper.getMainLooper());
        main.post(() -> listener.onStartGatherCallback(0, "成功"));
    }

    public void stopGather(OnTraceListener listener) {
        gathering = false;
        locationManager.removeUpdates(gatherer);
        main.post(() -> listener.onStopGatherCallback(0, "成功"));
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        double distance = 0;
        double lowSpeed = 0;
        Location last = null;
        synchronized (POINTS) {
            for (Location point : points(request.getServiceId(), request.getEntityName())) {
                long second = point.getTime() / 1000;
                if (second < request.getStartTime() || second > request.getEndTime()) {
                    continue;
                }
                if (last != null) {
                    double metres = last.distanceTo(point);
                    double seconds = (point.getTime() - last.getTime()) / 1000.0;
                    distance += metres;
                    if (seconds > 0 && metres / seconds < LOW_SPEED) {
                        lowSpeed += metres;
                    }
                }
                last = point;
            }
        }
        DistanceResponse response = new DistanceResponse(request.getTag(), distance, lowSpeed);
        main.post(() -> listener.onDistanceCallback(response));
    }

    private static List<Location> points(long serviceId, String entityName) {
        synchronized (POINTS) {
            return POINTS.computeIfAbsent(serviceId + "/" + entityName, key -> new ArrayList<>());
        }
    }
}
