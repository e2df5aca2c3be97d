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
    int orderStatus;
    int strokeStatus;
    long boardTime;
    long endTime;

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

    static class Place {
        String lat;
        String lon;
        String address;
        String adCode;
    }
}
