// Part of the backend's stand-in (see DriverServer): one call-car order, a passenger's spoken
// request for a car, in the pool until a driver takes it.
package server;

class CallCarOrder {
    /** In the pool, taken by a driver, delivered, cancelled. */
    static final int POOL = 0, TAKEN = 1, DELIVERED = 2, CANCELLED = -1;

    int orderId;
    /** The passenger's mobile. */
    String mobile;
    /** Length of the passenger's voice clip in seconds. */
    int voiceTime;
    /** In the seed: how many minutes before the start the order was placed (and taken, if taken). */
    int minutesAgo;
    long orderCreateTime;
    /** The driver who holds it (0 while in the pool) and since when. */
    long driverUid;
    long takeTime;
    int status;
}
