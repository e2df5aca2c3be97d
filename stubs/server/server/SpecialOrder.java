// Part of the backend's stand-in (see DriverServer): one special-car order as the seed gives it and
// the special-car endpoints change it. Times are ms since the epoch.
package server;

class SpecialOrder {
    int orderId;
    String orderSn;
    int serviceType;
    /** the driver who took it; 0 while it is open in the pool */
    long driverUid;
    String userName;
    String nickName;
    String mobile;
    String clientMobile;
    String cityCode;
    int tenantId;
    int agentId;
    int pricingModel;
    double originLat;
    double originLon;
    String originAddress;
    Double destinationLat;
    Double destinationLon;
    String destinationAddress;
    String destinationAdCode;
    long startTime;
    long appointmentTime;
    int isAppointment;
    int isFriendshake;
    int carType;
    double reckonDistance;
    double reckonPrice;
    /** 0 open, 80 booked, 90 to the pickup, 100 at the pickup, 110 on board, 130 trip ended, 140 bill confirmed */
    int strokeStatus;
    /** 0 taken, 1 at the pickup, 2 on board or ended, 8 cancelled */
    int orderStatus;
    long boardTime;
    long endTime;
    /** the trip's mileage in metres and its low-speed part, as the driver's app reports them */
    int distance;
    double lowSpeedDistance;
    String cancelReason;
    int isPersonal;
}
