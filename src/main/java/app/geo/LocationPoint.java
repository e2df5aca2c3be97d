/*
 * Holds a position in degrees and its projection from CoordinateConverter2.toMercator. The
 * no-argument constructor leaves all four fields at 0.
 */
package app.geo;

import android.location.Location;

public class LocationPoint {
    public double longitude;
    public double latitude;
    public double mercatorY;
    public double mercatorX;

    public LocationPoint() {
    }

    public double getMercatorY() {
        return mercatorY;
    }

    public double getMercatorX() {
        return mercatorX;
    }

    public LocationPoint(Location location) {
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
        // toMercator wraps and clamps the degrees before projecting, and it is run once for each
        // axis.
        mercatorX = CoordinateConverter2.toMercator(this.longitude, this.latitude).get("x");
        mercatorY = CoordinateConverter2.toMercator(this.longitude, this.latitude).get("y");
    }

    public void setMercatorY(double mercatorY) {
        this.mercatorY = mercatorY;
    }

    public void setMercatorX(double mercatorX) {
        this.mercatorX = mercatorX;
    }
}
