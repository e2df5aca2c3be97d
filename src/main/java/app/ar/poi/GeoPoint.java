/*
 * Holds a longitude and latitude pair as doubles and treats two points as equal when both values
 * match within a small tolerance.
 */
package app.ar.poi;

import app.geo.Displayable;

public class GeoPoint implements Displayable {
	public double longitude;
	public double latitude;

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	@Override
	public boolean equals(Object obj) {
		// Only an object of exactly this class can match, not a subclass. Each axis may differ by
		// up to 0.000001, so latitudes 39.9 and 39.9000005 count as equal.
		if (obj != null && obj.getClass() == GeoPoint.class) {
			GeoPoint temp = (GeoPoint) obj;
			return Math.abs(this.latitude - temp.latitude) <= 0.000001
					&& Math.abs(this.longitude - temp.longitude) <= 0.000001;
		} else
			return false;
	}
	
	@Override
	public int hashCode() {
		// Equality has a tolerance, so no finer hash keeps equal points together.
		return GeoPoint.class.hashCode();
	}

	@Override
	public String toString() {
		return "GeoPoint: Latitude: " + latitude + ", Longitude: " + longitude;
	}

	// setters
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/**
	 * The int is widened to double as is, with no scaling.
	 */
	public void setLongitudeInt(int longitude) {
		this.longitude = longitude;
	}

	public void setLatitudeInt(int latitude) {
		this.latitude = latitude;
	}
}
