package app.geo;

/**
 * A plain 2-D point: x is a longitude or a Mercator X, y a latitude or a Mercator Y.
 */
public class GeoCoordinate {
    public double x;
    public double y;

    public GeoCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
