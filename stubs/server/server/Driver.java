// Part of the backend's stand-in (see DriverServer): one driver's account as the seed gives it.
package server;

class Driver {
    long uid;
    String mobile;
    String password;
    String realName;
    String plateNumber;
    String vehicleModel;
    String serviceId;
    String recordStatus;
    int serviceType;
    double balance;
    /** the special-car order-taking mode: 0 grab from the hall, 1 orders are pushed */
    int orderType;
}
