/*
 * Tracks one POI placed on an AR screen: its uid, its name, its latitude and longitude as strings,
 * its bearing from the viewer, and a horizontal offset with a hidden flag. checkAndUpdateOffset
 * takes the item's screen x and a centre x and runs updateState on their difference. It then
 * either computes the offset or hides the item. A successful step always leaves state away from
 * STATE_NORMAL, so between checks reset decides whether the next one can succeed. Identity is by
 * uid, in both equals and hashCode.
 */
package app.ar.poi;

import app.geo.Displayable;
import app.geo.GeoCoordinate;
import app.geo.GeoDistance;
import app.geo.LocationPoint;
import app.ar.sdk.location.LocationProvider;
import map.baidu.ar.exception.LocationGetFailException;

public class PoiItem implements Displayable{

	public static int limit = 20;

	public static final int STATE_NORMAL = 0;
	/**
	 * Multiplier in computeOffset that turns the sum of doubled pixels and state into the offset.
	 */
	public static final int ONE_DEGREE = 8;
	
	public String uid;

	public int type;
	
	public boolean flag;
	public String name;
	/**
	 * Kept as strings and parsed with Double.valueOf on every read. A null or non-numeric value is
	 * accepted by the setter and only throws when it is read.
	 */
	public String latitude, longitude;

	public boolean selected = false;
	public float bearing = 0;
	public int offset = 0;
	public boolean hidden = false;
	public int state = STATE_NORMAL;

	public PoiLocation location;
	
	public int getType() {
		return type;
	}

	public String getName() {
		return name==null?"":name;
	}

	public double getLatitude() {
		return Double.valueOf(latitude);
	}

	public double getLongitude() {
		return Double.valueOf(longitude);
	}
	
	public String getUid() {
		return uid;
	}

	public float getBearing() {
		return bearing;
	}

	public int getOffset() {
		return offset;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isFlag() {
		return flag;
	}
	
	public float getScale() {
		return 0;
	}

	
	/**
	 * Puts state back to STATE_NORMAL, so updateState works again after a failure.
	 */
	public void reset() {
		state = STATE_NORMAL;
	}

	public int getState() {
		return state;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void computeOffset(int screenPixel) {
		// With screenPixel 10, after updateState has set state to 1, the offset is (20 + 1) * 8 =
		// 168. With screenPixel -10 and state -1 it is (-20 - 1) * 8 = -168.
		offset = (screenPixel * 2 + state) * ONE_DEGREE;
	}

	public boolean isWithinAngle(int latitude, int longitude, int angle) {
		// Absolute differences keep the angle between 0 and 90 degrees, measured from the latitude
		// axis. Here the parameters come latitude first, the reverse of PoiInfo2.
		double temp = Math.toDegrees(Math.atan2(Math.abs(this.getLongitude()
				- longitude), Math.abs(this.getLatitude() - latitude)));
		return temp < angle;
	}

	public void updateBearing(double latitude, double longitude) {
		// A POI straight north of the viewer, where only latitude is larger, gives atan2(0,
		// positive) = 0 and so a bearing of 90. Straight east gives 90 + 90 = 180. Results range
		// from just above -90 up to 270.
		bearing = (float) (90 + Math.toDegrees(Math.atan2(getLongitude() - longitude, getLatitude() - latitude)));
	}
	
	public boolean updateState(int screenPixel) {
		// From STATE_NORMAL, a zero difference moves state to 1, and a second zero moves it to -1.
		// A non-zero difference moves state to its sign, +1 or -1. Every other case sets -999 and
		// returns false, and from -999 each later call fails until reset.
		if (screenPixel == 0) {
			if (state == STATE_NORMAL) {
				state = 1;
			} else if (state == 1) {
				state = -1;
			} else {
				state = -999;
				return false;
			}
		} else {
			if (state == STATE_NORMAL)
				state = screenPixel / Math.abs(screenPixel);
			else {
				state = -999;
				return false;
			}
		}
		return true;
	}
	
	public PoiLocation getLocation() {
		return location;
	}
	
	public void setLocation(PoiLocation location) {
		this.location = location;
	}

	/**
	 * Returns hidden, true exactly when updateState failed.
	 */
	public boolean checkAndUpdateOffset(int screenx, int centerx) {
		int screenPixel = screenx - centerx;
		if (!updateState(screenPixel)) {
			offset = -9999;
			hidden = true;
		}
		else {
			hidden = false;
			computeOffset(screenPixel);
		}
		return hidden;
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj instanceof PoiItem) && uid != null) {
			PoiItem temp = (PoiItem) obj;
			return (temp.getUid() == null) ? false : uid.equals(temp.getUid());
		} else
			return false;
	}

	@Override
	public int hashCode() {
		if (uid != null) {
			return uid.hashCode();
		}
		return super.hashCode();
	}
	
	public double distanceFromMe() throws LocationGetFailException {
		LocationPoint point = LocationProvider.instance.getLocation();

		if(point == null)
			throw new LocationGetFailException();
		
		double x = point.getMercatorX();
		double y = point.getMercatorY();
		GeoCoordinate from = new GeoCoordinate(x, y);
		GeoCoordinate to = new GeoCoordinate(Double.valueOf(longitude), Double.valueOf(latitude));
		return GeoDistance.latLngDistance(from, to);
	}
	
	public String distanceText() {
		LocationPoint location = LocationProvider.instance.getLocation();
		if(location == null){
			return "";
		}
		double x = location.getMercatorX();
		double y = location.getMercatorY();
		GeoCoordinate from = new GeoCoordinate(x, y);
		GeoCoordinate to = new GeoCoordinate(Double.valueOf(longitude), Double.valueOf(latitude));
		double distance = GeoDistance.latLngDistance(from, to);
		String text;
		// No fix gives an empty string. Above 1000 the value is cut to tenths: 1500.7 becomes
		// 1500, then 15, then 1.5, giving "1.5km".
		if(distance > 1000){
			float km = (int) distance / 100;
			km /= 10;
			text = km + "km";
		}else{
			text = (int) distance + "m";
		}
		return text;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public GeoCoordinate getLatLng() {
		return new GeoCoordinate(Double.valueOf(longitude), Double.valueOf(latitude));
	}
}
