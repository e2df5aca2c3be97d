// Part of the backend's stand-in (see DriverServer): one designated-driver order (service type 4),
// as the seed gives it and as the trip changes it.
package server;

class SubstituteOrder {
    int orderId;
    String orderSn;
    long driverUid;
    int tenantId;
    int agentId;
    int pricingModel;
    String cityCode;
    String userName;
    String mobile;
    String startTime;
    Place origin;
    Place destination;
    /** 0 taken, 1 at the pickup, 2 in service, 8 cancelled */
    int orderStatus;
    /** below 100 on the way, 100 at the pickup, 110 in the trip, 130 finished, 140 bill confirmed */
    int strokeStatus;
    /** when the customer got on, in milliseconds; 0 for a seeded trip means the server's start */
    long boardTime;
    long endTime;

    // what the driver's app reports during the trip
    double distance;
    double lowSpeedDistance;
    int waitTime;
    double driverLat;
    double driverLon;
    float speed;
    String direction;
    int remainDistance;
    int remainTime;
    long positionTime;

    String price;
    String cancelReason;
    int cancelIsPersonal;

    /** The order's start or end point. */
    static class Place {
        String lat;
        String lon;
        String address;
        String adCode;
    }
}
