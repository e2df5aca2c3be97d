// Part of the backend's stand-in (see DriverServer): the home screen's endpoints. Going on and off
// duty (refused while the modules' running-order query finds one), the driver's profile,
// certification, today's statistics (the seed's trips and the orders ended today), the city code
// of an adcode, the login log and the pop-up ads, all computed from the seeded state; and the
// driver's status and plate that the app relays, kept for the passenger side.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home screen's endpoints over the seeded drivers, ads and cities. */
class HomeEndpoints {
    private final Seed state;
    private final long startedAt = System.currentTimeMillis();
    private Map<String, DriverServer.Endpoint> endpoints;

    HomeEndpoints(Seed state) {
        this.state = state;
        for (Driver driver : state.drivers) {
            if (driver.carStatus == 1) {
                driver.onlineSince = startedAt;
            }
        }
    }

    void register(Map<String, DriverServer.Endpoint> endpoints) {
        this.endpoints = endpoints;
        endpoints.put("driver/info", this::userInfo);
        endpoints.put("driver/certify", this::certifyInfo);
        endpoints.put("driver/dispatch", this::dispatch);
        endpoints.put("driver/index", this::driverIndex);
        endpoints.put("driver/loginLog", this::loginLog);
        endpoints.put("city/code", this::cityCode);
        endpoints.put("ads/pop", request -> popAds());
        endpoints.put("driver/bizStatus", this::bizStatus);
        endpoints.put("driver/licencePlate", this::licencePlate);
        endpoints.put("passenger/driver", this::passengerView);
        endpoints.put("admin/loginLogs", request -> seededDriver(request).loginLogs);
    }

    private Object userInfo(DriverServer.Request request) {
        Driver driver = owner(request);
        if (!"1".equals(request.param("userType"))) {
            throw new DriverServer.Refused(1, "仅司机可用");
        }
        int serviceType = Integer.parseInt(request.param("serviceType"));
        if (holds(driver, serviceType)) {
            driver.serviceType = serviceType;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("realName", driver.realName);
        info.put("drivingLicenseNumber", driver.drivingLicenseNumber);
        info.put("serviceType", driver.serviceType);
        info.put("carStatus", driver.carStatus);
        info.put("certifyStatus", certifyStatus(driver, driver.serviceType));
        info.put("licensePlate", driver.plateNumber);
        return info;
    }

    private Object certifyInfo(DriverServer.Request request) {
        Driver driver = owner(request);
        Certification cert = certification(driver, Integer.parseInt(request.param("serviceType")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("driving", cert.driving);
        info.put("travel", cert.travel);
        info.put("manage", cert.manage);
        info.put("job", cert.job);
        info.put("certifyId", cert.certifyId);
        info.put("drivingLicenseNumber", driver.drivingLicenseNumber);
        info.put("licencePlate", driver.plateNumber);
        return info;
    }

    private Object dispatch(DriverServer.Request request) {
        Driver driver = owner(request);
        int serviceType = Integer.parseInt(request.param("serviceType"));
        long now = System.currentTimeMillis();
        switch (request.param("flag")) {
            case "1":
                if (certifyStatus(driver, serviceType) != 1) {
                    throw new DriverServer.Refused(1, "您尚未通过该业务的认证，暂不能出车");
                }
                try {
                    driver.lat = Double.parseDouble(request.param("lat"));
                    driver.lng = Double.parseDouble(request.param("lng"));
                } catch (NumberFormatException e) {
                    throw new DriverServer.Refused(1, "未获取到定位，暂不能出车");
                }
                if (driver.carStatus != 1) {
                    driver.onlineSince = now;
                }
                driver.carStatus = 1;
                driver.serviceType = serviceType;
                break;
            case "0":
                Map<?, ?> running = (Map<?, ?>) endpoints.get("special/orderRunning").answer(request);
                if (Integer.valueOf(1).equals(running.get("exist"))) {
                    throw new DriverServer.Refused(1, "您有进行中的订单，暂不能收车");
                }
                if (driver.carStatus == 1) {
                    driver.onlineMinutesToday += (now - driver.onlineSince) / 60_000.0;
                }
                driver.carStatus = 0;
                break;
            default:
                throw new DriverServer.Refused(1, "flag 只能是 0 或 1");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("carStatus", driver.carStatus);
        return reply;
    }

    private Object driverIndex(DriverServer.Request request) {
        Driver driver = request.driver();
        int serviceType = Integer.parseInt(request.param("serviceType"));
        long now = System.currentTimeMillis();
        double minutes = driver.onlineMinutesToday + (driver.carStatus == 1 ? (now - driver.onlineSince) / 60_000.0 : 0);
        int orders = 0;
        double billing = 0;
        for (Trip trip : driver.trips) {
            if (trip.serviceType == serviceType && isToday(startedAt - trip.minutesAgo * 60_000L)) {
                orders++;
                billing += trip.fare;
            }
        }
        for (SpecialOrder order : state.specialOrders) {
            if (order.driverUid == driver.uid && order.serviceType == serviceType && order.strokeStatus >= 130
                    && order.orderStatus != 8 && isToday(order.endTime)) {
                orders++;
                billing += SpecialCarEndpoints.fare(order, order.endTime)[3];
            }
        }
        Map<String, Object> index = new LinkedHashMap<>();
        index.put("onlineHoursToday", minutes / 60);
        index.put("orderNum", orders);
        index.put("servicePoint", driver.servicePoint);
        index.put("todayBilling", billing);
        return index;
    }

    private Object loginLog(DriverServer.Request request) {
        Driver driver = request.driver();
        Map<String, String> entry = new LinkedHashMap<>();
        for (String name : Arrays.asList("versionCode", "city", "deviceId", "networkType", "operatorName",
                "deviceName", "phoneModel", "osVersion")) {
            entry.put(name, request.param(name));
        }
        entry.put("time", Instant.now().toString());
        driver.loginLogs.add(entry);
        return null;
    }

    private Object cityCode(DriverServer.Request request) {
        request.driver();
        String adCode = request.param("adCode");
        for (City city : state.cities) {
            if (!adCode.isEmpty() && adCode.startsWith(city.adcodePrefix)) {
                return Map.of("cityCode", city.cityCode);
            }
        }
        throw new DriverServer.Refused(1, "该城市暂未开通服务");
    }

    private Object popAds() {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Ad ad : state.ads) {
            if (!today.isBefore(LocalDate.parse(ad.from)) && !today.isAfter(LocalDate.parse(ad.to))) {
                shown.add(Map.of("title", ad.title, "content", ad.content));
            }
        }
        return Map.of("popAd", shown);
    }

    private Object bizStatus(DriverServer.Request request) {
        Driver driver = request.driver();
        driver.bizStatus = Integer.parseInt(request.param("bizStatus"));
        driver.bizOrderId = request.param("orderId");
        return null;
    }

    private Object licencePlate(DriverServer.Request request) {
        Driver driver = request.driver();
        driver.licenseId = request.param("licenseId");
        driver.vehicleNo = request.param("vehicleNo");
        return null;
    }

    private Object passengerView(DriverServer.Request request) {
        Driver driver = seededDriver(request);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("carStatus", driver.carStatus);
        view.put("lat", driver.lat);
        view.put("lng", driver.lng);
        view.put("bizStatus", driver.bizStatus);
        view.put("orderId", driver.bizOrderId);
        view.put("licenseId", driver.licenseId);
        view.put("vehicleNo", driver.vehicleNo);
        return view;
    }

    private Driver seededDriver(DriverServer.Request request) {
        long uid = Long.parseLong(request.param("uid"));
        for (Driver driver : state.drivers) {
            if (driver.uid == uid) {
                return driver;
            }
        }
        throw new DriverServer.Refused(1, "no driver " + uid);
    }

    private static Driver owner(DriverServer.Request request) {
        Driver driver = request.driver();
        if (Long.parseLong(request.param("uid")) != driver.uid) {
            throw new DriverServer.Refused(1, "用户与登录信息不符");
        }
        return driver;
    }

    private static boolean isToday(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static boolean holds(Driver driver, int serviceType) {
        return Arrays.asList(driver.businessType.split(",")).contains(String.valueOf(serviceType));
    }

    private static Certification certification(Driver driver, int serviceType) {
        Certification cert = driver.certifications.get(String.valueOf(serviceType));
        return cert != null ? cert : new Certification();
    }

    private static int certifyStatus(Driver driver, int serviceType) {
        Certification cert = certification(driver, serviceType);
        int[] needed;
        switch (serviceType) {
            case 2:
                needed = new int[] {cert.driving, cert.travel, cert.manage};
                break;
            case 5:
                needed = new int[] {cert.driving, cert.travel, cert.job};
                break;
            default:
                needed = new int[] {cert.driving};
        }
        boolean passed = true;
        for (int state : needed) {
            if (state == 3) {
                return 3;
            }
            passed &= state == 1;
        }
        return passed ? 1 : 0;
    }

    static class Certification {
        int driving;
        int travel;
        int manage;
        int job;
        int certifyId;
    }

    static class Trip {
        int serviceType;
        double fare;
        long minutesAgo;
    }

    static class Ad {
        String title;
        String content;
        String from;
        String to;
    }

    static class City {
        String adcodePrefix;
        String cityCode;
        String name;
    }
}
