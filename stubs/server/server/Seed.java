// Part of the backend's stand-in (see DriverServer): the state it is seeded with and holds.
package server;

import java.util.ArrayList;
import java.util.List;

class Seed {
    List<Driver> drivers = new ArrayList<>();
    List<SpecialOrder> specialOrders = new ArrayList<>();
}
