package app.ar.sdk.location;

import android.location.Location;
import android.location.LocationListener;

import app.geo.LocationPoint;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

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
        LatLng bd = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.getLatitude(), location.getLongitude())).convert();
        Location fix = new Location(location);
        fix.setLatitude(bd.latitude);
        fix.setLongitude(bd.longitude);
        this.location = new LocationPoint(fix);
    }
}
