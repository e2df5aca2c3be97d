package app.ar.sdk.search;

import app.ar.poi.GeoPoint;
import app.geo.GeoCoordinate;
import map.baidu.ar.exception.LocationGetFailException;

/**
 * A point of interest that a search can list: its name, place, pictures and distance from the
 * device.
 */
public interface Searchable {
	String getUid();

	String getName();

	String getDescription() throws LocationGetFailException;

	GeoPoint getGeoPoint();

	GeoCoordinate getLatLng();

	double distanceFromMe() throws LocationGetFailException;

	boolean isNearby();

	String getDistanceTextOrNull();

	boolean isDetailValid();

	String getImageUrl();

	String getFirstImageUrl();

	String toImagesJson();
}
