// Part of the backend's stand-in (see DriverServer): one call-car order, a passenger's spoken
// request for a car, in the pool until a driver takes it.
package server;

class CallCarOrder {
    static final int POOL = 0, TAKEN = 1, DELIVERED = 2, CANCELLED = -1;

    int orderId;
    String mobile;
    int voiceTime;
    int minutesAgo;
    long orderCreateTime;
    long driverUid;
    long takeTime;
    int status;
}
