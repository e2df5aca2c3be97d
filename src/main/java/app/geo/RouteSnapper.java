/*
 * Snaps a point to the nearest place on a set of paths. toPointLists builds the paths,
 * findNearestOnRoute tries every segment, and projectOntoSegment finds the closest point on one
 * segment. Segment sides are measured with GeoDistance.latLngDistance, while the foot point is
 * computed in raw x, y.
 */
package app.geo;

import java.util.ArrayList;

import app.geo.util.Pair;

public class RouteSnapper {

    /**
     * Arrays hold y, x pairs. Null arrays are skipped and an odd trailing value is dropped, so
     * {30.5, 120.1, 30.6} gives one point with x 120.1 and y 30.5.
     */
    public static ArrayList<ArrayList<GeoCoordinate>> toPointLists(ArrayList<float[]> shapes) {
        ArrayList<ArrayList<GeoCoordinate>> list = new ArrayList<>();
        for (float[] shape : shapes) {
            if (shape != null) {
                ArrayList<GeoCoordinate> path = new ArrayList<>();
                for (int i = 0; i + 1 < shape.length; i += 2) {
                    double y = shape[i];
                    double x = shape[i + 1];
                    path.add(new GeoCoordinate(x, y));
                }
                list.add(path);
            }
        }
        return list;
    }

    /**
     * 求点到路线上最近点。
     */
    public static Pair<GeoCoordinate, Double> findNearestOnRoute(GeoCoordinate point, ArrayList<ArrayList<GeoCoordinate>> routeList) {
        GeoCoordinate nearestPoint = null;
        double nearestDistance = -1;
        for (ArrayList<GeoCoordinate> path : routeList) {
            if (path != null) {
                for (int i = 0; i < path.size(); i++) {
                    // The last point pairs with index 0, so each path is closed into a loop, and a
                    // single-point path gives a zero-length segment. If there are no segments, the
                    // result is (null, -1).
                    int j = path.size() > i + 1 ? i + 1 : 0;
                    GeoCoordinate p1 = path.get(i);
                    GeoCoordinate p2 = path.get(j);
                    if (p1 != null && p2 != null) {
                        Pair<GeoCoordinate, Double> nearest = projectOntoSegment(point, p1, p2);
                        if (nearestDistance == -1 || nearest.getSecond() < nearestDistance) {
                            nearestPoint = nearest.getFirst();
                            nearestDistance = nearest.getSecond();
                        }
                    }
                }
            }
        }
        return new Pair<>(nearestPoint, nearestDistance);
    }

    /**
     * Works from the triangle sides a, b and c. Being within 1 unit of an endpoint, or a segment
     * shorter than 1, snaps to p1 or p2. A right or obtuse angle at an endpoint makes that
     * endpoint nearest. Otherwise the foot of the perpendicular is used: point (1, 1) on (0,
     * 0)-(2, 0) gives u = 2 / 4 = 0.5 and a foot at (1, 0).
     */
    public static Pair<GeoCoordinate, Double> projectOntoSegment(GeoCoordinate point,
                                                                 GeoCoordinate p1, GeoCoordinate p2) {
        GeoCoordinate tar;
        double tar_dis;
        double a = distanceBetween(point, p1);     //求边长
        double b = distanceBetween(p1, p2);
        double c = distanceBetween(p2, point);

        if (a < 1) {                        //判断垂足是否在线段之间
            tar = p1;
            tar_dis = a;
        } else if (c < 1) {
            tar = p2;
            tar_dis = c;
        } else if (b < 1) {
            tar = p1;
            tar_dis = a;
        } else if (a * a >= c * c + b * b) {
            tar = p2;
            tar_dis = c;
        } else if (c * c >= a * a + b * b) {
            tar = p1;
            tar_dis = a;
        } else {
            // 求垂足坐标
            double x1 = point.getX();
            double y1 = point.getY();
            double x2 = p1.getX();
            double y2 = p1.getY();
            double x3 = p2.getX();
            double y3 = p2.getY();

            double px = x3 - x2;
            double py = y3 - y2;

            double som = px * px + py * py;

            double u = ((x1 - x2) * px + (y1 - y2) * py) / som;

            double x = x2 + u * px;
            double y = y2 + u * py;
            tar_dis = distanceBetween(point, new GeoCoordinate(x, y));
            tar = new GeoCoordinate(x, y);
        }

        return new Pair<>(tar, tar_dis);
    }

    public static double distanceBetween(GeoCoordinate p1, GeoCoordinate p2) {
        return GeoDistance.latLngDistance(p1, p2);
    }
}
