// Part of the backend's stand-in (see DriverServer): one special-car order as the seed gives it and
// the special-car endpoints change it. Times are ms since the epoch.
package server;

class SpecialOrder {
    int orderId;
    String orderSn;
    int serviceType;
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
    int strokeStatus;
    int orderStatus;
    long boardTime;
    long endTime;
    int distance;
    double lowSpeedDistance;
    String cancelReason;
    int isPersonal;
}
