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
}
