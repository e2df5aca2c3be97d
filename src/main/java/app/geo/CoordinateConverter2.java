/*
 * Converts between longitude/latitude and planar x, y with banded polynomials. A band is picked
 * from a threshold table, and that band's row of ten coefficients is evaluated by
 * projectWithCoefficients. toMercator wraps longitude, clamps latitude, then uses LAT_CUTOFFS with
 * HIGH_COEFFICIENTS. The other converters compare an absolute value with LAT_THRESHOLDS and use
 * LOW_COEFFICIENTS. Row i of each coefficient table pairs with entry i of its threshold table.
 */
package app.geo;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter2 {
    /**
     * These are descending lower bounds; the first one not above the value wins. Because the last
     * entry is 0, every non-NaN value finds a row.
     */
    public static Double[] LAT_THRESHOLDS = new Double[]{1.289059486E7D, 8362377.87D, 5591021.0D, 3481989.83D, 1678043.12D, 0.0D};
    /**
     * In each row, [0] and [1] are the offset and slope of x in the absolute input x. [2] to [8]
     * are the degree 0 to 6 coefficients of y in the absolute input y divided by [9].
     */
    public static Double[][] LOW_COEFFICIENTS = new Double[][]{{1.410526172116255E-8D, 8.98305509648872E-6D, -1.99398338163310D, 200.9824383106796D, -187.2403703815547D, 91.6087516669843D, -23.38765649603339D, 2.57121317296198D, -0.03801003308653D, 1.73379812E7D}, {-7.435856389565537E-9D, 8.983055097726239E-6D, -0.78625201886289D, 96.32687599759846D, -1.85204757529826D, -59.36935905485877D, 47.40033549296737D, -16.50741931063887D, 2.28786674699375D, 1.026014486E7D}, {-3.030883460898826E-8D, 8.98305509983578E-6D, 0.30071316287616D, 59.74293618442277D, 7.357984074871D, -25.38371002664745D, 13.45380521110908D, -3.29883767235584D, 0.32710905363475D, 6856817.37D}, {-1.981981304930552E-8D, 8.983055099779535E-6D, 0.03278182852591D, 40.31678527705744D, 0.65659298677277D, -4.44255534477492D, 0.85341911805263D, 0.12923347998204D, -0.04625736007561D, 4482777.06D}, {3.09191371068437E-9D, 8.983055096812155E-6D, 6.995724062E-5D, 23.10934304144901D, -2.3663490511E-4D, -0.6321817810242D, -0.00663494467273D, 0.03430082397953D, -0.00466043876332D, 2555164.4D}, {2.890871144776878E-9D, 8.983055095805407E-6D, -3.068298E-8D, 7.47137025468032D, -3.53937994E-6D, -0.02145144861037D, -1.234426596E-5D, 1.0322952773E-4D, -3.23890364E-6D, 826088.5D}};
    public static Double EARTH_RADIUS = 6370996.81D;
    public static Double[] LAT_CUTOFFS = new Double[]{75.0D, 60.0D, 45.0D, 30.0D, 15.0D, 0.0D};
    public static Double[][] HIGH_COEFFICIENTS = new Double[][]{{-0.0015702102444D, 111320.7020616939D, 1.704480524535203E15D, -1.033898737604234E16D, 2.611266785660388E16D, -3.51496691766537E16D, 2.659570071840392E16D, -1.072501245418824E16D, 1.800819912950474E15D, 82.5D}, {8.277824516172526E-4D, 111320.7020463578D, 6.477955746671607E8D, -4.082003173641316E9D, 1.077490566351142E10D, -1.517187553151559E10D, 1.205306533862167E10D, -5.124939663577472E9D, 9.133119359512032E8D, 67.5D}, {0.00337398766765D, 111320.7020202162D, 4481351.045890365D, -2.339375119931662E7D, 7.968221547186455E7D, -1.159649932797253E8D, 9.723671115602145E7D, -4.366194633752821E7D, 8477230.501135234D, 52.5D}, {0.00220636496208D, 111320.7020209128D, 51751.86112841131D, 3796837.749470245D, 992013.7397791013D, -1221952.21711287D, 1340652.697009075D, -620943.6990984312D, 144416.9293806241D, 37.5D}, {-3.441963504368392E-4D, 111320.7020576856D, 278.2353980772752D, 2485758.690035394D, 6070.750963243378D, 54821.18345352118D, 9540.606633304236D, -2710.55326746645D, 1405.483844121726D, 22.5D}, {-3.218135878613132E-4D, 111320.7020701615D, 0.00369383431289D, 823725.6402795718D, 0.46104986909093D, 2351.343141331292D, 1.58060784298199D, 8.77738589078284D, 0.37238884252424D, 7.45D}};

    public CoordinateConverter2() {
    }

    public static Map<String, Double> toMercator(Double lng, Double lat) {
        // Example: lng 190 wraps to -170 and lat 80 clamps to 74. After the clamp, no positive
        // latitude can reach the 75 cutoff.
        lng = wrapValue(lng, -180, 180);
        lat = clampValue(lat, -74, 74);
        Double[] matrix = null;

        // Lat 50 fails 75 and 60 and takes index 2. Negative latitudes match nothing here and go
        // on to the loop below.
        for(int i = 0; i < LAT_CUTOFFS.length; ++i) {
            if (lat >= LAT_CUTOFFS[i]) {
                matrix = HIGH_COEFFICIENTS[i];
                break;
            }
        }

        // 南半球纬度按绝对值匹配
        if (matrix == null) {
            int i;
            // Lat -20 is not at or below -75, -60, -45 or -30, but it is at or below -15, so it
            // takes index 4.
            for(i = 0; i < LAT_CUTOFFS.length; ++i) {
                if (lat <= -LAT_CUTOFFS[i]) {
                    matrix = HIGH_COEFFICIENTS[i];
                    break;
                }
            }
        }

        return projectWithCoefficients(lng, lat, matrix);
    }

    public static Map<String, Double> mercatorToLngLat(Double mercatorX, Double mercatorY) {
        Double[] matrix = null;

        // Thresholds descend to 0 and |y| is compared, so every number finds a band. A NaN
        // finds none and fails in projectWithCoefficients.
        for(int i = 0; i < LAT_THRESHOLDS.length; ++i) {
            if (Math.abs(mercatorY) >= LAT_THRESHOLDS[i]) {
                matrix = LOW_COEFFICIENTS[i];
                break;
            }
        }

        Map<String, Double> result = projectWithCoefficients(mercatorX, mercatorY, matrix);
        // The x and y keys are renamed, so callers of this method must read lng and lat.
        result.put("lng", result.get("x"));
        result.remove("x");
        result.put("lat", result.get("y"));
        result.remove("y");
        return result;
    }

    /**
     * lng and lat feed x and y of projectWithCoefficients, and the result becomes a
     * GeoCoordinate(x, y).
     */
    public static GeoCoordinate lngLatToPoint(Double lng, Double lat) {
        Double[] matrix = null;

        for(int i = 0; i < LAT_THRESHOLDS.length; ++i) {
            if (Math.abs(lat) >= LAT_THRESHOLDS[i]) {
                matrix = LOW_COEFFICIENTS[i];
                break;
            }
        }

        Map<String, Double> result = projectWithCoefficients(lng, lat, matrix);
        return new GeoCoordinate(result.get("x"), result.get("y"));
    }

    /**
     * Same computation as lngLatToPoint, with the arguments taken in lat, lng order.
     */
    public static GeoCoordinate latLngToPoint(Double lat, Double lng) {
        Double[] matrix = null;

        for(int i = 0; i < LAT_THRESHOLDS.length; ++i) {
            if (Math.abs(lat) >= LAT_THRESHOLDS[i]) {
                matrix = LOW_COEFFICIENTS[i];
                break;
            }
        }

        Map<String, Double> result = projectWithCoefficients(lng, lat, matrix);
        return new GeoCoordinate(result.get("x"), result.get("y"));
    }

    /**
     * x is linear in the absolute lng, and y is a sixth-degree polynomial in the absolute lat
     * divided by matrix[9]. Each result then takes back the sign of its input. A null matrix
     * throws at the first index. With lng 0, x is matrix[0]; with lat equal to matrix[9], temp is
     * 1 and y is the sum of matrix[2] to matrix[8].
     */
    public static Map<String, Double> projectWithCoefficients(Double lng, Double lat, Double[] matrix) {
        Double x = matrix[0] + matrix[1] * Math.abs(lng);
        Double temp = Math.abs(lat) / matrix[9];
        Double y = matrix[2] + matrix[3] * temp + matrix[4] * temp * temp + matrix[5] * temp * temp * temp + matrix[6] * temp * temp * temp * temp + matrix[7] * temp * temp * temp * temp * temp + matrix[8] * temp * temp * temp * temp * temp * temp;
        x = x * (lng < 0.0D ? -1 : 1);
        y = y * (lat < 0.0D ? -1 : 1);
        Map<String, Double> result = new HashMap<>();
        result.put("x", x);
        result.put("y", y);
        return result;
    }

    /**
     * A null bound is skipped. min is applied before max, so if min is above max the result is
     * max. Example: 80 with -74 and 74 gives 74.
     */
    public static Double clampValue(Double value, Integer min, Integer max) {
        if (min != null) {
            value = Math.max(value, Double.valueOf(min.doubleValue()));
        }

        if (max != null) {
            value = Math.min(value, Double.valueOf(max.doubleValue()));
        }

        return value;
    }

    /**
     * Shifts the value by max - min until it lies in [min, max], and max itself is kept. So 540
     * becomes 180, and -190 becomes 170.
     */
    public static Double wrapValue(Double value, Integer min, Integer max) {
        while(value > max) {
            value -= (max) - (min);
        }

        while(value < min) {
            value += (max) - (min);
        }

        return value;
    }
}
