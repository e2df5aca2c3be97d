/*
 * Wraps an ArPoiInfo so it can be searched, weighed and displayed next to the other POI types, and
 * adds visible and highlighted flags for the view. Distances start from LocationProvider's current
 * fix, taking its Mercator x and y. They end at poi.h.b and poi.h.a, which are passed in that
 * order to GeoCoordinate and then to GeoDistance.distanceToLatLng. Both distance methods read poi,
 * so setPoi has to run before either one.
 */
package app.ar.poi;

import app.geo.Displayable;
import app.geo.GeoCoordinate;
import app.geo.GeoDistance;
import app.geo.LocationPoint;
import app.ar.sdk.location.LocationProvider;
import app.ar.sdk.search.Searchable;
import app.ar.sdk.weight.Weighted;
import map.baidu.ar.exception.LocationGetFailException;
import map.baidu.ar.model.ArPoiInfo;

public class ArPoiWrapper implements Searchable, Weighted, Displayable {
	
	public ArPoiInfo poi;
	public boolean visible, highlighted;

	public void setPoi(ArPoiInfo poi) {
		this.poi = poi;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	@Override
	public boolean isNearby() {
		return false;
	}

	/**
	 * With no location fix this returns an empty string rather than throwing. Above 1000 the
	 * distance is cut to tenths of a kilometre: 2345.6 becomes 2345, integer division gives 23,
	 * and dividing by 10 gives 2.3, so the text is "2.3km". At 1000 or less it is truncated to
	 * whole metres, so 999.9 gives "999m".
	 */
	public String getDistanceText() {
		LocationPoint location = LocationProvider.instance.getLocation();
		if(location == null){
			return "";
		}
		double x = location.getMercatorX();
		double y = location.getMercatorY();
		GeoCoordinate from = new GeoCoordinate(x, y);
		GeoCoordinate to = new GeoCoordinate(poi.h.b, poi.h.a);
		double distance = GeoDistance.distanceToLatLng(from, to);
		String text;
		if(distance > 1000){
			float km = (int) distance / 100;
			km /= 10;
			text = km + "km";
		}else{
			text = (int) distance + "m";
		}
		return text;
	}

	public ArPoiInfo getPoi() {
		return poi;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	@Override
	public float getWeight() {
		return 0;
	}

	@Override
	public double distanceFromMe() throws LocationGetFailException {
		LocationPoint point = LocationProvider.instance.getLocation();

		if(point == null)
			throw new LocationGetFailException();
		
		double x = point.getMercatorX();
		double y = point.getMercatorY();
		GeoCoordinate from = new GeoCoordinate(x, y);
		GeoCoordinate to = new GeoCoordinate(poi.h.b, poi.h.a);
		return GeoDistance.distanceToLatLng(from, to);
	}

	@Override
	public String getImageUrl() {
		return null;
	}

	@Override
	public GeoCoordinate getLatLng() {
		return null;
	}

	@Override
	public String getDistanceTextOrNull() {
		return null;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public boolean isDetailValid() {
		return false;
	}

	@Override
	public String getDescription() throws LocationGetFailException {
		return null;
	}

	@Override
	public String getUid() {
		return null;
	}

	@Override
	public String toImagesJson() {
		return null;
	}

	@Override
	public String getFirstImageUrl() {
		return null;
	}

	@Override
	public GeoPoint getGeoPoint() {
		return null;
	}

}
