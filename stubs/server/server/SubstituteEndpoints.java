// Part of the backend's stand-in (see DriverServer): the designated-driver orders' endpoints. The
// driver moves an order of his from the way to the pickup (strokeStatus below 100) to the pickup
// (100), the trip (110), its end (130) and the confirmed bill (140), or cancels it before the trip
// (orderStatus 8); the fare is priced from what the app reports (trip distance, minutes since
// boarding, waiting minutes) by the seed's tariff. The order screens' bill endpoints serve these
// orders too, and the running-order query answers them for service type 4.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SubstituteEndpoints {
    private final Seed state;
    private final long startedAt = System.currentTimeMillis();

    SubstituteEndpoints(Seed state) {
        this.state = state;
        for (SubstituteOrder order : state.substituteOrders) {
            if (order.strokeStatus >= 110 && order.boardTime == 0) {
                order.boardTime = startedAt;
            }
        }
    }

    void register(Map<String, DriverServer.Endpoint> endpoints) {
        endpoints.put("substitute/order/info", request -> info(order(request)));
        endpoints.put("substitute/order/arrive", this::arrive);
        endpoints.put("substitute/order/board", this::board);
        endpoints.put("substitute/order/end", this::end);
        DriverServer.Endpoint taxiDestination = endpoints.get("order/destination");
        endpoints.put("order/destination", request -> isSubstituteOrder(request)
                ? destination(request) : taxiDestination.answer(request));
        endpoints.put("substitute/order/cancel", this::cancel);
        endpoints.put("substitute/order/stroke", this::stroke);
        endpoints.put("substitute/order/position", this::position);
        DriverServer.Endpoint running = endpoints.get("special/orderRunning");
        endpoints.put("special/orderRunning", request -> running == null || "4".equals(request.param("serviceType"))
                ? running(request) : running.answer(request));
        endpoints.put("order/bill", mineOr(request -> bill(order(request)), endpoints.get("order/bill")));
        endpoints.put("order/confirmBill", mineOr(this::confirmBill, endpoints.get("order/confirmBill")));
    }

    private Object running(DriverServer.Request request) {
        long uid = request.driver().uid;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exist", 0);
        for (SubstituteOrder order : state.substituteOrders) {
            if (order.driverUid == uid && order.orderStatus != 8 && order.strokeStatus < 130) {
                data.put("exist", 1);
                data.put("orderId", order.orderId);
                data.put("mOrderSn", order.orderSn);
                data.put("strokeStatus", order.strokeStatus);
                data.put("originAddress", order.origin == null ? null : order.origin.address);
                data.put("destinationAddress", order.destination == null ? null : order.destination.address);
                break;
            }
        }
        return data;
    }

    private DriverServer.Endpoint mineOr(DriverServer.Endpoint mine, DriverServer.Endpoint before) {
        return request -> {
            if (before == null) {
                return mine.answer(request);
            }
            long uid = request.driver().uid;
            int orderId = Integer.parseInt(request.param("orderId"));
            for (SubstituteOrder order : state.substituteOrders) {
                if (order.orderId == orderId && order.driverUid == uid) {
                    return mine.answer(request);
                }
            }
            return before.answer(request);
        };
    }

    private boolean isSubstituteOrder(DriverServer.Request request) {
        int orderId = Integer.parseInt(request.param("orderId"));
        return state.substituteOrders.stream().anyMatch(order -> order.orderId == orderId);
    }

    private SubstituteOrder order(DriverServer.Request request) {
        Driver driver = request.driver();
        int orderId = Integer.parseInt(request.param("orderId"));
        for (SubstituteOrder order : state.substituteOrders) {
            if (order.orderId == orderId && order.driverUid == driver.uid) {
                return order;
            }
        }
        throw new DriverServer.Refused(1, "订单不存在");
    }

    private Object info(SubstituteOrder order) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderSn", order.orderSn);
        info.put("tenantId", order.tenantId);
        info.put("agentId", order.agentId);
        info.put("pricingModel", order.pricingModel);
        info.put("cityCode", order.cityCode);
        info.put("origin", order.origin);
        info.put("destination", order.destination);
        info.put("mobile", order.mobile);
        info.put("userName", order.userName);
        info.put("startTime", order.startTime);
        info.put("boardTime", order.boardTime);
        info.put("orderStatus", order.orderStatus);
        info.put("strokeStatus", order.strokeStatus);
        return info;
    }

    private Object arrive(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        if (order.orderStatus == 8 || order.strokeStatus >= 100) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        locate(order, request);
        order.strokeStatus = 100;
        order.orderStatus = 1;
        return new LinkedHashMap<>();
    }

    private Object board(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        if (order.orderStatus == 8 || order.strokeStatus != 100) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        if (order.destination == null || blank(order.destination.address)) {
            throw new DriverServer.Refused(1, "请先设置目的地");
        }
        locate(order, request);
        order.strokeStatus = 110;
        order.orderStatus = 2;
        order.boardTime = System.currentTimeMillis();
        Map<String, Object> board = new LinkedHashMap<>();
        board.put("startTime", order.boardTime);
        return board;
    }

    private Object end(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        if (order.orderStatus == 8 || order.strokeStatus < 110 || order.strokeStatus >= 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        locate(order, request);
        order.strokeStatus = 130;
        order.endTime = System.currentTimeMillis();
        order.price = fare(order).get("price");
        return "行程已结束，费用" + order.price + "元";
    }

    private Object bill(SubstituteOrder order) {
        if (order.orderStatus == 8 || order.strokeStatus < 130) {
            throw new DriverServer.Refused(1, "行程未结束");
        }
        Map<String, String> fare = fare(order);
        Seed.SubstituteTariff tariff = state.substituteTariff;
        double startPrice = tariff.startPrice;
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line("起步价(含" + money(tariff.startKm, 0) + "公里)", money(startPrice, 2)));
        lines.add(line("里程费(" + money(order.distance / 1000, 1) + "公里)",
                money(Double.parseDouble(fare.get("mileageFee")) - startPrice, 2)));
        lines.add(line("时长费(" + Long.parseLong(fare.get("time")) / 60 + "分钟)", fare.get("howFee")));
        lines.add(line("等候费(" + order.waitTime / 60 + "分钟)", fare.get("waitPrice")));
        lines.add(line("合计", fare.get("price")));
        return lines;
    }

    private Object confirmBill(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        if (order.orderStatus == 8 || order.strokeStatus != 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        order.strokeStatus = 140;
        return "账单已发送给乘客";
    }

    private static Map<String, Object> line(String title, String price) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("textTitle", title);
        line.put("textPrice", price + "元");
        return line;
    }

    private Object destination(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        if (order.orderStatus == 8 || order.strokeStatus >= 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        SubstituteOrder.Place place = new SubstituteOrder.Place();
        place.adCode = request.param("destinationAdCode");
        place.address = request.param("destinationAddress");
        place.lat = String.valueOf(Double.parseDouble(request.param("destinationLat")));
        place.lon = String.valueOf(Double.parseDouble(request.param("destinationLon")));
        order.destination = place;
        return "目的地已修改";
    }

    private Object cancel(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        if (order.orderStatus == 8 || order.strokeStatus >= 110) {
            throw new DriverServer.Refused(1, "行程已开始，不能取消");
        }
        locate(order, request);
        order.orderStatus = 8;
        order.cancelIsPersonal = Integer.parseInt(request.param("isPersonal"));
        order.cancelReason = request.param("reason");
        return "订单已取消";
    }

    private Object stroke(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        int id = Integer.parseInt(request.param("id"));
        if (id == 30) {
            order.distance = Double.parseDouble(request.param("distance"));
            order.lowSpeedDistance = Double.parseDouble(request.param("lowSpeedDistance"));
        } else if (id == 31) {
            order.waitTime = Integer.parseInt(request.param("waitTime"));
        } else {
            throw new DriverServer.Refused(1, "unknown message " + id);
        }
        return fare(order);
    }

    private Object position(DriverServer.Request request) {
        SubstituteOrder order = order(request);
        locate(order, request);
        order.speed = Float.parseFloat(request.param("speed"));
        order.direction = request.param("direction");
        order.remainDistance = Integer.parseInt(request.param("distance"));
        order.remainTime = Integer.parseInt(request.param("duration"));
        order.positionTime = System.currentTimeMillis();
        return "";
    }

    private void locate(SubstituteOrder order, DriverServer.Request request) {
        order.driverLat = Double.parseDouble(request.param("lat"));
        order.driverLon = Double.parseDouble(request.param("lon"));
    }

    Map<String, String> fare(SubstituteOrder order) {
        Seed.SubstituteTariff tariff = state.substituteTariff;
        double km = order.distance / 1000;
        long end = order.strokeStatus >= 130 ? order.endTime : System.currentTimeMillis();
        long seconds = order.strokeStatus >= 110 ? Math.max(0, (end - order.boardTime) / 1000) : 0;
        double mileageFee = tariff.startPrice + Math.max(0, km - tariff.startKm) * tariff.perKm;
        double howFee = seconds / 60 * tariff.perMinute;
        double waitPrice = Math.max(0, order.waitTime / 60 - tariff.freeWaitMinutes) * tariff.waitPerMinute;
        double price = mileageFee + howFee + waitPrice;
        Map<String, String> fare = new LinkedHashMap<>();
        fare.put("mileage", money(km, 3));
        fare.put("mileageFee", money(mileageFee, 2));
        fare.put("time", String.valueOf(seconds));
        fare.put("howFee", money(howFee, 2));
        fare.put("waitTime", String.valueOf(order.waitTime));
        fare.put("waitPrice", money(waitPrice, 2));
        fare.put("price", money(price, 2));
        fare.put("driverPrice", money(price * tariff.driverShare, 2));
        return fare;
    }

    private static String money(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
