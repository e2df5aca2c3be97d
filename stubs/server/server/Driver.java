// Part of the backend's stand-in (see DriverServer): one driver's account as the seed gives it.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    // the wallet: which payout channels are on (1), the cap of one withdrawal ("" none), the bound
    // payout accounts (null when not bound) and the withdrawals, newest first
    int aliModule;
    int weChatModule;
    String withdrawalAmount;
    String wxOpenId;
    String aliOpenId;
    List<WalletEndpoints.Withdrawal> withdrawals = new ArrayList<>();
    // home screen
    String drivingLicenseNumber;
    String businessType = "";                // the service types the driver holds, e.g. "2,4,5"
    Map<String, HomeEndpoints.Certification> certifications = new HashMap<>(); // by service type
    int carStatus;                           // 1 on duty
    double lat;
    double lng;
    long onlineSince;                        // when the driver last went on duty
    double onlineMinutesToday;               // time on duty today before onlineSince
    double servicePoint;
    List<HomeEndpoints.Trip> trips = new ArrayList<>();
    HomeEndpoints.RunningOrder runningOrder;
    List<Map<String, String>> loginLogs = new ArrayList<>();
    int bizStatus;                           // relayed by the app: 1..4
    String bizOrderId;
    String licenseId;
    String vehicleNo;
}
