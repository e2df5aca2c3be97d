// Part of the backend's stand-in (see DriverServer): the state it is seeded with and holds.
package server;

import java.util.ArrayList;
import java.util.List;

class Seed {
    List<Driver> drivers = new ArrayList<>();
    List<CallCarOrder> callCarOrders = new ArrayList<>();
    List<InterCityEndpoints.Route> intercityRoutes = new ArrayList<>();
    List<InterCityEndpoints.Shift> intercityShifts = new ArrayList<>();
    List<InterCityEndpoints.PassengerOrder> intercityOrders = new ArrayList<>();
    List<SpecialOrder> specialOrders = new ArrayList<>();
    List<SubstituteOrder> substituteOrders = new ArrayList<>();
    SubstituteTariff substituteTariff;

    static class SubstituteTariff {
        double startPrice;
        double startKm;
        double perKm;
        double perMinute;
        int freeWaitMinutes;
        double waitPerMinute;
        double driverShare;
    }
    List<HomeEndpoints.Ad> ads = new ArrayList<>();
    List<HomeEndpoints.City> cities = new ArrayList<>();
}
