// Stand-in for the Baidu trace SDK's DistanceResponse (com.baidu.trace.api.track, not served): the
// mileage in metres of the asked span, and its low-speed part.
package com.baidu.trace.api.track;

public class DistanceResponse {
    private final int tag;
    private final double distance;
    private final double lowSpeedDistance;

    public DistanceResponse(int tag, double distance, double lowSpeedDistance) {
        this.tag = tag;
        this.distance = distance;
        this.lowSpeedDistance = lowSpeedDistance;
    }

    public int getTag() {
        return tag;
    }

    public double getDistance() {
        return distance;
    }

    public double getLowSpeedDistance() {
        return lowSpeedDistance;
    }
}
