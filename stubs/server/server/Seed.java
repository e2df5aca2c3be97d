// Part of the backend's stand-in (see DriverServer): the state it is seeded with and holds.
package server;

import java.util.ArrayList;
import java.util.List;

class Seed {
    List<Driver> drivers = new ArrayList<>();
    List<HomeEndpoints.Ad> ads = new ArrayList<>();
    List<HomeEndpoints.City> cities = new ArrayList<>();
}
