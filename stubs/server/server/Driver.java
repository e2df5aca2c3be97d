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
    int orderType;
    int aliModule;
    int weChatModule;
    String withdrawalAmount;
    String wxOpenId;
    String aliOpenId;
    List<WalletEndpoints.Withdrawal> withdrawals = new ArrayList<>();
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
    List<Map<String, String>> loginLogs = new ArrayList<>();
    int bizStatus;                           // relayed by the app: 1..4
    String bizOrderId;
    String licenseId;
    String vehicleNo;
}
