// Part of the backend's stand-in (see DriverServer): the intercity bus. Routes; shifts, each on a
// route and leaving on a day (counted from the day the server starts) at a clock time, open to grab
// while no driver has one; and the shifts' passenger orders, whose trip status goes 80 waiting, 90 at
// the pickup, 100 on board, 110 at the destination, 130 finished, or 134 cancelled.
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class InterCityEndpoints {
    static final int PAGE_SIZE = 10;
    static final int CANCELLED = 134;

    static class Route {
        int routeId;
        String routeName;
        String origin;
        String destination;
        int mileage;
    }

    static class Shift {
        int id;
        int routeId;
        int day;
        String time;
        int pickUpMinutesBefore;
        String carInformation;
        int seats;
        int isBack;
        long driverUid;
    }

    static class PassengerOrder {
        int id;
        int shiftId;
        String nickname;
        String mobile;
        int adult;
        int children;
        String outAddress;
        double outLat;
        double outLon;
        int outFenceId;
        String offAddress;
        double offLat;
        double offLon;
        int offFenceId;
        String remark;
        int isNew;
        int isPay;
        int orderType;
        double payPrice;
        int strokeStatus;
        int orderStatus;
        double driverLat;
        double driverLon;
        float driverSpeed;
        String driverDirection;
        long positionTime;
    }

    private final Seed state;
    private final LocalDate firstDay = LocalDate.now();

    InterCityEndpoints(Seed state) {
        this.state = state;
    }

    Object schedules(DriverServer.Request request) {
        long uid = request.driver().uid;
        String date = request.param("date");
        return state.intercityShifts.stream()
                .filter(shift -> shift.driverUid == uid && (date.isEmpty() || day(shift).toString().equals(date)))
                .sorted(Comparator.comparingLong(this::outTime))
                .map(this::shiftJson)
                .collect(Collectors.toList());
    }

    Object routes(DriverServer.Request request) {
        request.driver();
        List<Map<String, Object>> routes = new ArrayList<>();
        for (Route route : state.intercityRoutes) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("routeId", route.routeId);
            json.put("routeName", route.routeName);
            routes.add(json);
        }
        return routes;
    }

    Object shifts(DriverServer.Request request) {
        request.driver();
        int page = Integer.parseInt(request.param("page"));
        long departureTime = Long.parseLong(request.param("departureTime"));
        int type = Integer.parseInt(request.param("type"));
        String keyword = request.param("keyword").trim();
        if (page < 1) {
            throw new DriverServer.Refused(1, "页码有误");
        }
        List<Shift> open = state.intercityShifts.stream()
                .filter(shift -> shift.driverUid == 0 && !day(shift).isBefore(LocalDate.now()))
                .filter(shift -> departureTime == 0 || day(shift).equals(
                        Instant.ofEpochMilli(departureTime).atZone(ZoneId.systemDefault()).toLocalDate()))
                .filter(shift -> type == 0 || shift.isBack == (type == 2 ? 1 : 0))
                .filter(shift -> keyword.isEmpty() || matches(route(shift), keyword))
                .sorted(Comparator.comparingLong(this::outTime).thenComparingInt(shift -> shift.id))
                .collect(Collectors.toList());
        int from = Math.min(open.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("records", open.subList(from, Math.min(open.size(), from + PAGE_SIZE)).stream()
                .map(this::shiftJson).collect(Collectors.toList()));
        json.put("total", open.size());
        json.put("size", PAGE_SIZE);
        json.put("current", page);
        json.put("pages", (open.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return json;
    }

    Object pickShift(DriverServer.Request request) {
        Driver driver = request.driver();
        Shift shift = shift(Integer.parseInt(request.param("shiftId")));
        if (shift.driverUid != 0) {
            throw new DriverServer.Refused(1, "该班次已被抢");
        }
        shift.driverUid = driver.uid;
        shift.carInformation = driver.plateNumber + " " + driver.vehicleModel;
        return null;
    }

    Object orders(DriverServer.Request request) {
        Shift shift = driversShift(request.driver(), Integer.parseInt(request.param("shiftId")));
        List<Map<String, Object>> orders = new ArrayList<>();
        for (PassengerOrder order : active(shift)) {
            orders.add(orderJson(order, shift));
            order.isNew = 0;
        }
        return orders;
    }

    Object driverOperation(DriverServer.Request request) {
        Driver driver = request.driver();
        request.param("platform");
        int state = Integer.parseInt(request.param("state"));
        List<PassengerOrder> orders = new ArrayList<>();
        for (String id : request.param("ids").split(",")) {
            PassengerOrder order = driversOrder(driver, Integer.parseInt(id.trim()));
            if (state == 130 && order.strokeStatus == 110 && order.isPay == 0) {
                throw new DriverServer.Refused(1, "乘客尚未支付，不能结束行程");
            }
            if (state == CANCELLED && (order.strokeStatus >= 100 || order.isPay != 0)) {
                throw new DriverServer.Refused(1, "乘客已上车或已支付，不能取消订单");
            }
            if (state != CANCELLED && order.strokeStatus != previous(state)) {
                throw new DriverServer.Refused(1, "订单状态已变化，请刷新");
            }
            orders.add(order);
        }
        orders.forEach(order -> order.strokeStatus = state);
        return null;
    }

    Object drivePay(DriverServer.Request request) {
        PassengerOrder order = driversOrder(request.driver(), Integer.parseInt(request.param("orderId")));
        if (order.isPay != 0) {
            throw new DriverServer.Refused(1, "订单已支付");
        }
        order.isPay = 1;
        return null;
    }

    Object passengerPosition(DriverServer.Request request) {
        PassengerOrder order = driversOrder(request.driver(), Integer.parseInt(request.param("orderId")));
        order.driverLat = Double.parseDouble(request.param("lat"));
        order.driverLon = Double.parseDouble(request.param("lon"));
        order.driverSpeed = Float.parseFloat(request.param("speed"));
        order.driverDirection = request.param("direction");
        order.positionTime = Long.parseLong(request.param("time"));
        return order.strokeStatus < 100
                ? metres(order.driverLat, order.driverLon, order.outLat, order.outLon)
                : metres(order.driverLat, order.driverLon, order.offLat, order.offLon);
    }

    private static int previous(int state) {
        switch (state) {
            case 90: return 80;
            case 100: return 90;
            case 110: return 100;
            case 130: return 110;
            default: throw new DriverServer.Refused(1, "无效的行程状态：" + state);
        }
    }

    private static boolean matches(Route route, String keyword) {
        return route.routeName.contains(keyword) || route.origin.contains(keyword) || route.destination.contains(keyword);
    }

    private LocalDate day(Shift shift) {
        return firstDay.plusDays(shift.day);
    }

    private long outTime(Shift shift) {
        return day(shift).atTime(LocalTime.parse(shift.time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private Route route(Shift shift) {
        return state.intercityRoutes.stream().filter(route -> route.routeId == shift.routeId).findFirst()
                .orElseThrow(() -> new DriverServer.Refused(1, "线路不存在"));
    }

    private Shift shift(int id) {
        return state.intercityShifts.stream().filter(shift -> shift.id == id).findFirst()
                .orElseThrow(() -> new DriverServer.Refused(1, "班次不存在"));
    }

    private Shift driversShift(Driver driver, int id) {
        Shift shift = shift(id);
        if (shift.driverUid != driver.uid) {
            throw new DriverServer.Refused(1, "班次不存在");
        }
        return shift;
    }

    private PassengerOrder driversOrder(Driver driver, int id) {
        for (PassengerOrder order : state.intercityOrders) {
            if (order.id == id && order.strokeStatus != CANCELLED) {
                driversShift(driver, order.shiftId);
                return order;
            }
        }
        throw new DriverServer.Refused(1, "订单不存在");
    }

    private List<PassengerOrder> active(Shift shift) {
        return state.intercityOrders.stream()
                .filter(order -> order.shiftId == shift.id && order.strokeStatus != CANCELLED)
                .collect(Collectors.toList());
    }

    private int strokeStatus(Shift shift) {
        List<PassengerOrder> orders = active(shift);
        if (!orders.isEmpty() && orders.stream().allMatch(order -> order.strokeStatus >= 130)) {
            return 130;
        }
        return orders.stream().anyMatch(order -> order.strokeStatus >= 90) ? 85 : 80;
    }

    private Map<String, Object> shiftJson(Shift shift) {
        Route route = route(shift);
        int sold = active(shift).stream().mapToInt(order -> order.adult + order.children).sum();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", shift.id);
        json.put("routeId", route.routeId);
        json.put("routeOrigin", route.origin);
        json.put("routeDestination", route.destination);
        json.put("strokeStatus", strokeStatus(shift));
        json.put("soldNum", sold);
        json.put("mileage", route.mileage);
        json.put("isBack", shift.isBack);
        json.put("remainNum", shift.seats - sold);
        json.put("outTime", outTime(shift));
        json.put("carInformation", shift.carInformation);
        json.put("pickUpTime", outTime(shift) - shift.pickUpMinutesBefore * 60_000L);
        return json;
    }

    private Map<String, Object> orderJson(PassengerOrder order, Shift shift) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("adult", order.adult);
        json.put("children", order.children);
        json.put("id", order.id);
        json.put("mobile", order.mobile);
        json.put("nickname", order.nickname);
        json.put("offAddress", order.offAddress);
        json.put("offFenceId", order.offFenceId);
        json.put("offLat", String.valueOf(order.offLat));
        json.put("offLon", String.valueOf(order.offLon));
        json.put("orderStatus", order.orderStatus);
        json.put("outAddress", order.outAddress);
        json.put("outFenceId", order.outFenceId);
        json.put("outLat", String.valueOf(order.outLat));
        json.put("outLon", String.valueOf(order.outLon));
        json.put("outTime", outTime(shift));
        json.put("remark", order.remark);
        json.put("shiftId", shift.id);
        json.put("strokeId", shift.id);
        json.put("strokeStatus", order.strokeStatus);
        json.put("isNew", order.isNew);
        json.put("isPay", order.isPay);
        json.put("orderType", order.orderType);
        json.put("payPrice", order.payPrice);
        return json;
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
