/*
 * haversineDistance gives a great-circle length in meters on a sphere of radius EARTH_RADIUS_M.
 * Three of the other methods first project their points with CoordinateConverter2, then pass the
 * projected y and x to it as latitude and longitude.
 */
package app.geo;

public class GeoDistance {
    public static double EARTH_RADIUS_M = 6378137.0;

    /**
     * Each point's y goes in as longitude and its x as latitude.
     */
    public static double mercatorDistance(GeoCoordinate p1, GeoCoordinate p2) {
        // 转墨卡托
        GeoCoordinate converted1 = CoordinateConverter2.lngLatToPoint(p1.getY(), p1.getX());
        GeoCoordinate converted2 = CoordinateConverter2.lngLatToPoint(p2.getY(), p2.getX());

        return haversineDistance(converted1.getY(),
                converted1.getX(),
                converted2.getY(),
                converted2.getX());
    }

    /**
     * Here y goes in as latitude and x as longitude.
     */
    public static double latLngDistance(GeoCoordinate p1, GeoCoordinate p2) {
        // 转墨卡托
        GeoCoordinate converted1 = CoordinateConverter2.latLngToPoint(p1.getY(), p1.getX());
        GeoCoordinate converted2 = CoordinateConverter2.latLngToPoint(p2.getY(), p2.getX());

        return haversineDistance(converted1.getY(),
                converted1.getX(),
                converted2.getY(),
                converted2.getX());
    }

    /**
     * Only p1 is projected; p2's raw y and x go straight into the formula.
     */
    public static double distanceToLatLng(GeoCoordinate p1, GeoCoordinate p2) {
        // 转墨卡托
        GeoCoordinate converted1 = CoordinateConverter2.latLngToPoint(p1.getY(), p1.getX());
        return haversineDistance(converted1.getY(),
                converted1.getX(),
                p2.getY(),
                p2.getX());
    }

    /**
     * Straight-line distance on the raw fields, with no projection or radius.
     */
    public static double planarDistance(GeoCoordinate p1, GeoCoordinate p2) {
        return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
    }

    /**
     * Example: two points 1 degree apart on one meridian give 2 * asin(sin(0.5°)) * R, about
     * 111319.5 m.
     */
    public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double deltaLng = toRadians(lng1) - toRadians(lng2);
        double sinHalfLat = Math.sin((radLat1 - radLat2) / 2.0D);
        double sinHalfLng = Math.sin(deltaLng / 2.0D);
        return 2.0D * Math.asin(Math.sqrt(Math.pow(sinHalfLat, 2.0D) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(sinHalfLng, 2.0D))) * EARTH_RADIUS_M;
    }

    public static double toRadians(double d) {
        return d * Math.PI / 180.0D;
    }

}
