// Part of the backend's stand-in (see DriverServer): one driver's account as the seed gives it.
package server;

import java.util.ArrayList;
import java.util.List;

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
}
