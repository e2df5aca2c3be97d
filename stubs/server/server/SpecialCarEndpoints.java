// Part of the backend's stand-in (see DriverServer): the special-car endpoints and the order
// screens' bill, on the seed's special-car orders. A driver grabs an open order from the pool and
// takes it through the pickup, the trip and the bill; the fare follows the reported mileage, taken
// until the bill is confirmed. The driver's position on such an order is kept for the passenger.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SpecialCarEndpoints {
    static final double START_PRICE = 10.0;
    static final double START_KILOMETRES = 3.0;
    static final double PRICE_PER_KILOMETRE = 2.5;
    static final double PRICE_PER_MINUTE = 0.5;

    private final Seed state;

    SpecialCarEndpoints(Seed state) {
        this.state = state;
    }

    void register(Map<String, DriverServer.Endpoint> endpoints) {
        endpoints.put("special/orderMode", this::orderMode);
        endpoints.put("special/orderRunning", this::orderRunning);
        endpoints.put("special/nearOrders", this::nearOrders);
        endpoints.put("special/grab", this::grab);
        endpoints.put("special/orderInfo", this::orderInfo);
        endpoints.put("special/arrive", request -> arrive(mine(request)));
        endpoints.put("special/board", request -> board(mine(request)));
        endpoints.put("special/destination", request -> destination(mine(request), request.param("adCode"),
                request.param("address"), request.param("lat"), request.param("lon")));
        endpoints.put("special/mileage", this::mileage);
        endpoints.put("special/end", request -> end(mine(request)));
        endpoints.put("special/cancel", this::cancel);
        endpoints.put("order/bill", this::bill);
        endpoints.put("order/confirmBill", this::confirmBill);
        DriverServer.Endpoint intercityPosition = endpoints.get("intercity/passenger/position");
        endpoints.put("intercity/passenger/position", request -> isSpecialOrder(request) ? position(request) : intercityPosition.answer(request));
    }

    private boolean isSpecialOrder(DriverServer.Request request) {
        int orderId = Integer.parseInt(request.param("orderId"));
        return state.specialOrders.stream().anyMatch(order -> order.orderId == orderId);
    }

    private Object position(DriverServer.Request request) {
        mine(request);
        Driver driver = request.driver();
        driver.lat = Double.parseDouble(request.param("lat"));
        driver.lng = Double.parseDouble(request.param("lon"));
        return null;
    }

    private Object orderMode(DriverServer.Request request) {
        Driver driver = request.driver();
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("order_type", driver.orderType);
        return mode;
    }

    private Object orderRunning(DriverServer.Request request) {
        Driver driver = request.driver();
        int serviceType = Integer.parseInt(request.param("serviceType"));
        SpecialOrder running = null;
        SpecialOrder booked = null;
        for (SpecialOrder order : state.specialOrders) {
            if (order.driverUid != driver.uid || order.serviceType != serviceType || order.orderStatus == 8) {
                continue;
            }
            if (order.strokeStatus >= 90 && order.strokeStatus < 130) {
                running = order;
            } else if (order.strokeStatus == 80 && (booked == null || order.appointmentTime < booked.appointmentTime)) {
                booked = order;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exist", running == null ? 0 : 1);
        data.put("orderId", running == null ? 0 : running.orderId);
        data.put("mOrderSn", running == null ? "0" : running.orderSn);
        data.put("strokeStatus", running == null ? 0 : running.strokeStatus);
        SpecialOrder tip = running != null ? running : booked;
        data.put("appointmentOrderId", tip == null ? 0 : tip.orderId);
        if (tip != null) {
            long time = tip.isAppointment == 1 ? tip.appointmentTime : tip.startTime;
            data.put("date", time / 1000);
            data.put("appointmentStrokeStatus", tip.strokeStatus);
            data.put("origin", tip.originAddress);
            data.put("destination", tip.destinationAddress);
            data.put("originAddress", tip.originAddress);
            data.put("destinationAddress", tip.destinationAddress);
        }
        return data;
    }

    private Object nearOrders(DriverServer.Request request) {
        request.driver();
        double lat = Double.parseDouble(request.param("lat"));
        double lon = Double.parseDouble(request.param("lon"));
        int current = Integer.parseInt(request.param("current"));
        int serviceType = Integer.parseInt(request.param("serviceType"));
        int size = Integer.parseInt(request.param("size"));
        double radius = Double.parseDouble(request.param("radius"));
        List<SpecialOrder> near = new ArrayList<>();
        for (SpecialOrder order : state.specialOrders) {
            if (order.driverUid == 0 && order.orderStatus != 8 && order.serviceType == serviceType
                    && kilometres(lat, lon, order.originLat, order.originLon) <= radius) {
                near.add(order);
            }
        }
        near.sort(Comparator.comparingDouble(order -> kilometres(lat, lon, order.originLat, order.originLon)));
        if (near.isEmpty()) {
            return null;
        }
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(near.size(), current * size); i++) {
            SpecialOrder order = near.get(i);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("orderId", order.orderId);
            record.put("orderSn", order.orderSn);
            record.put("userName", order.userName);
            record.put("nickName", order.nickName);
            record.put("startTime", String.valueOf(order.isAppointment == 1 ? order.appointmentTime : order.startTime));
            record.put("originAddress", order.originAddress);
            record.put("destinationAddress", order.destinationAddress);
            record.put("reckonDistance", String.format(Locale.ROOT, "%.1f", kilometres(lat, lon, order.originLat, order.originLon)));
            record.put("reckonPrice", String.format(Locale.ROOT, "%.2f", order.reckonPrice));
            record.put("isAppointment", order.isAppointment);
            record.put("isFriendshake", order.isFriendshake);
            record.put("carType", order.carType);
            records.add(record);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", records);
        return data;
    }

    private Object grab(DriverServer.Request request) {
        Driver driver = request.driver();
        SpecialOrder order = find(Integer.parseInt(request.param("orderId")));
        if (order.driverUid != 0 || order.orderStatus == 8) {
            throw new DriverServer.Refused(1, "订单已被抢");
        }
        order.driverUid = driver.uid;
        order.strokeStatus = order.isAppointment == 1 ? 80 : 90;
        order.orderStatus = 0;
        return new LinkedHashMap<>();
    }

    private Object orderInfo(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderSn", order.orderSn);
        info.put("tenantId", order.tenantId);
        info.put("agentId", order.agentId);
        info.put("pricingModel", order.pricingModel);
        info.put("cityCode", order.cityCode);
        info.put("origin", place(order.originLat, order.originLon, order.originAddress));
        info.put("destination", place(order.destinationLat, order.destinationLon, order.destinationAddress));
        info.put("mobile", order.mobile);
        info.put("clientMobile", order.clientMobile);
        info.put("userName", order.userName);
        info.put("startTime", String.valueOf(order.startTime));
        info.put("boardTime", order.boardTime);
        info.put("appointmentTime", order.appointmentTime);
        info.put("isAppointment", order.isAppointment);
        info.put("isFriendshake", order.isFriendshake);
        info.put("orderStatus", order.orderStatus);
        info.put("strokeStatus", order.strokeStatus);
        return info;
    }

    static Object arrive(SpecialOrder order) {
        if (order.orderStatus == 8 || order.strokeStatus >= 100) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        order.strokeStatus = 100;
        order.orderStatus = 1;
        return new LinkedHashMap<>();
    }

    static Object board(SpecialOrder order) {
        if (order.orderStatus == 8 || order.strokeStatus < 100 || order.strokeStatus >= 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        if (order.destinationAddress == null || order.destinationAddress.isEmpty()) {
            throw new DriverServer.Refused(1, "请先设置目的地");
        }
        if (order.strokeStatus == 100) {
            order.boardTime = System.currentTimeMillis();
        }
        order.strokeStatus = 110;
        order.orderStatus = 2;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("startTime", order.boardTime);
        return data;
    }

    static Object destination(SpecialOrder order, String adCode, String address, String lat, String lon) {
        if (order.orderStatus == 8 || order.strokeStatus >= 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        order.destinationAdCode = adCode;
        order.destinationAddress = address;
        order.destinationLat = Double.parseDouble(lat);
        order.destinationLon = Double.parseDouble(lon);
        return "目的地已更新";
    }

    private Object mileage(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        if (order.orderStatus == 8 || order.strokeStatus < 110 || order.strokeStatus > 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        order.distance = Integer.parseInt(request.param("distance"));
        order.lowSpeedDistance = Double.parseDouble(request.param("lowSpeedDistance"));
        return String.format(Locale.ROOT, "%.2f", fare(order, System.currentTimeMillis())[3]);
    }

    static Object end(SpecialOrder order) {
        if (order.orderStatus == 8 || order.strokeStatus < 110 || order.strokeStatus >= 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        order.strokeStatus = 130;
        order.endTime = System.currentTimeMillis();
        return "行程已结束";
    }

    private Object cancel(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        if (order.orderStatus == 8 || order.strokeStatus >= 110) {
            throw new DriverServer.Refused(1, "乘客已上车，不能取消订单");
        }
        order.orderStatus = 8;
        order.isPersonal = Integer.parseInt(request.param("isPersonal"));
        order.cancelReason = request.param("reason");
        return "订单已取消";
    }

    private Object bill(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        if (order.strokeStatus < 130 || order.orderStatus == 8) {
            throw new DriverServer.Refused(1, "行程未结束");
        }
        double[] fare = fare(order, order.endTime);
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line("起步价", fare[0]));
        lines.add(line(String.format(Locale.ROOT, "里程费(%.1f公里)", order.distance / 1000.0), fare[1]));
        lines.add(line(String.format(Locale.ROOT, "时长费(%d分钟)", minutes(order, order.endTime)), fare[2]));
        lines.add(line("合计", fare[3]));
        return lines;
    }

    private Object confirmBill(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        if (order.strokeStatus != 130 || order.orderStatus == 8) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        order.strokeStatus = 140;
        return "账单已发送给乘客";
    }

    static double[] fare(SpecialOrder order, long end) {
        double kilometres = order.distance / 1000.0;
        double mileage = Math.max(0, kilometres - START_KILOMETRES) * PRICE_PER_KILOMETRE;
        double time = minutes(order, end) * PRICE_PER_MINUTE;
        return new double[]{START_PRICE, mileage, time, START_PRICE + mileage + time};
    }

    static long minutes(SpecialOrder order, long end) {
        return order.boardTime == 0 ? 0 : Math.max(0, end - order.boardTime) / 60_000;
    }

    private static Map<String, Object> line(String title, double price) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("textTitle", title);
        line.put("textPrice", String.format(Locale.ROOT, "%.2f元", price));
        return line;
    }

    private static Map<String, Object> place(Double lat, Double lon, String address) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("lat", lat == null ? null : String.valueOf(lat));
        place.put("lon", lon == null ? null : String.valueOf(lon));
        place.put("address", address);
        return place;
    }

    private SpecialOrder find(int orderId) {
        for (SpecialOrder order : state.specialOrders) {
            if (order.orderId == orderId) {
                return order;
            }
        }
        throw new DriverServer.Refused(1, "订单不存在");
    }

    private SpecialOrder mine(DriverServer.Request request) {
        Driver driver = request.driver();
        SpecialOrder order = find(Integer.parseInt(request.param("orderId")));
        if (order.driverUid != driver.uid) {
            throw new DriverServer.Refused(1, "订单不存在");
        }
        return order;
    }

    static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
