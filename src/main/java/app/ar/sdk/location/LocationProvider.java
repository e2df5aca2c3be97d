package app.ar.sdk.location;

import android.location.Location;
import android.location.LocationListener;

import app.geo.LocationPoint;

/**
 * The device's last location fix, shared by the POI models; null until the first fix. Register
 * instance with LocationManager.requestLocationUpdates to feed it.
 */
public class LocationProvider implements LocationListener {
    public static final LocationProvider instance = new LocationProvider();

    public LocationPoint location;

    public LocationPoint getLocation() {
        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = new LocationPoint(location);
    }
}
