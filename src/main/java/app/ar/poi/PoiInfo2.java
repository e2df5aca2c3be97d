/*
 * Represents a searchable POI filled by Gson from JSON, with its uid, name, description, images,
 * position and view flags. Identity is the uid: equals and hashCode both use it, so a HashSet or
 * HashMap keeps one entry per uid. Distances start at LocationProvider's current fix, taking its
 * Mercator x and y. They end at geoPoint's longitude and latitude and go through
 * GeoDistance.latLngDistance. isNearby and getDistanceText build on this. An optional PoiDetail
 * decides through isDetailValid whether getDistanceTextOrNull shows any distance.
 */
package app.ar.poi;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.geo.Displayable;
import app.geo.GeoCoordinate;
import app.geo.GeoDistance;
import app.geo.LocationPoint;
import app.ar.sdk.location.LocationProvider;
import app.model.ImageItem;
import app.ar.sdk.search.Searchable;
import app.ar.sdk.weight.Weighted;
import map.baidu.ar.exception.LocationGetFailException;

public class PoiInfo2 implements Searchable, Weighted, Displayable{
	
	public PoiDetail detail;
	
	/**
	 * Static, so every instance shares it. isNearby compares distanceFromMe against it, and
	 * changing it changes the nearby test for all POIs.
	 */
	public static int limit = 20;
	
	public String uid;
	public String name;
	public int distance;
	public String imageUrl;
	/**
	 * Gson reads and writes this list under the JSON key image_url, while the imageUrl field keeps
	 * its own name as its key.
	 */
	@SerializedName("image_url")
	public ArrayList<ImageItem> images;
	public String description;
	public GeoPoint geoPoint;
	public boolean visible;
	public boolean loaded = false;
	public boolean starred;
	
	/**
	 * 距离自己的距离
	 */
	@Override
	public double distanceFromMe() throws LocationGetFailException {
		LocationPoint point = LocationProvider.instance.getLocation();
		
		if(point == null)
			throw new LocationGetFailException();
		
		double x = point.getMercatorX();
		double y = point.getMercatorY();
		GeoCoordinate from = new GeoCoordinate(x, y);
		GeoCoordinate to = new GeoCoordinate(getGeoPoint().getLongitude(), getGeoPoint().getLatitude());
		return GeoDistance.latLngDistance(from, to);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public GeoCoordinate getLatLng() {
		// A missing geoPoint gives a new (0, 0) coordinate instead of null.
		return geoPoint != null ? new GeoCoordinate(geoPoint.getLongitude(), geoPoint.getLatitude()) : new GeoCoordinate(0, 0);
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	@Override
	public String getDistanceTextOrNull() {
		if (!isDetailValid()) {
			return null;
		}
		return getDistanceText();
	}
	
	@Override
	public boolean equals(Object obj) {
		// A null uid on either side makes the result false, even for the same object. hashCode
		// then falls back to the identity hash.
		if ((obj instanceof PoiInfo2) && uid != null) {
			PoiInfo2 temp = (PoiInfo2) obj;
			return (temp.getUid() == null) ? false : uid.equals(temp.getUid());
		} else
			return false;
	}
	
	@Override
	public String toImagesJson() {
		Gson gson = new Gson();
		return gson.toJson(images);
	}
	
	@Override
	public float getWeight() {
		return 0;
	}

	@Override
	public GeoPoint getGeoPoint() {
		return geoPoint;
	}

	public void setGeoPoint(GeoPoint geoPoint) {
		this.geoPoint = geoPoint;
	}

	@Override
	public String getFirstImageUrl() {
		if (images != null && images.size() > 0 && images.get(0) != null) {
			return images.get(0).getImgUrl();
		} else {
			return "";
		}
	}

	@Override
	public String getDescription() {
		return description == null ? "" : description;
	}
	
	@Override
	public String getName() {
		return name == null ? "" : name;
	}

	@Override
	public String getUid() {
		return uid;
	}

	public void setDetail(PoiDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean isDetailValid() {
		// A null detail counts as valid, so getDistanceTextOrNull returns a distance until a
		// PoiDetail reports otherwise.
		return detail == null ? true : detail.isValid();
	}

	@Override
	public int hashCode() {
		if (uid != null) {
			return uid.hashCode();
		}
		return super.hashCode();
	}
	
	@Override
	public boolean isNearby() {
		// Any exception is swallowed and reported as not nearby. This covers
		// LocationGetFailException when there is no fix, and a NullPointerException from a null
		// geoPoint.
		try {
			return distanceFromMe() <= limit;
		} catch (Exception e) {
		}
		return false;
	}

	public String getDistanceText() {
		LocationPoint location = LocationProvider.instance.getLocation();
		if(location == null){
			return "";
		}
		double x = location.getMercatorX();
		double y = location.getMercatorY();
		GeoCoordinate from = new GeoCoordinate(x, y);
		GeoCoordinate to = new GeoCoordinate(getGeoPoint().getLongitude(), getGeoPoint().getLatitude());
		double distance = GeoDistance.latLngDistance(from, to);
		String text;
		// Above 1000 the value is cut to tenths: 2345.6 becomes 2345, then 23, then 2.3, giving
		// "2.3km". At 1000 or less it is truncated, so 999.9 gives "999m".
		if(distance > 1000){
			float km = (int) distance / 100;
			km /= 10;
			text = km + "km";
		}else{
			text = (int) distance + "m";
		}
		return text;
	}

	public int getDistance() {
		return distance;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isValid() {
		return visible;
	}

	public boolean isStarred() {
		return starred;
	}
	
	public void setValid(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String getImageUrl() {
		return imageUrl == null ? "" : imageUrl;
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImages(ArrayList<ImageItem> images) {
		this.images = images;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isWithinAngle(int longitude, int latitude, int angle) {
		if (geoPoint == null) {
			return false;
		}
		// Uses absolute differences, so the angle from the longitude axis lies between 0 and 90
		// degrees. Here the parameters come longitude first. A difference of 1 on each axis gives
		// 45, which fails against angle 45 because the test is strict.
		double temp = Math.toDegrees(Math.atan2(Math.abs(this.geoPoint.getLatitude()
				- latitude), Math.abs(this.geoPoint.getLongitude() - longitude)));
		return temp < angle;
	}
}
