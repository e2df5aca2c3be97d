// Stand-in for the Baidu navigation SDK's BNRoutePlanNode (com.baidu.navisdk, not served): one point
// of a route, in Baidu (BD09) coordinates.
package com.baidu.navisdk.adapter;

/**
 * Holds only a latitude, longitude and name, fixed at build time; the builder checks nothing, so
 * unset coordinates stay 0.
 */
public class BNRoutePlanNode {
    private final double latitude;
    private final double longitude;
    private final String name;

    private BNRoutePlanNode(Builder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        name = builder.name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private String name;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(this);
        }
    }
}
