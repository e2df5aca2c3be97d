// Part of the backend's stand-in (see DriverServer): the taxi endpoints, on the seed's taxi orders
// (the orders of service type 5; their detail, bill and steps are the special-car endpoints'). The
// driver takes an order through the pickup, the boarding and the end of the trip, or cancels it. The
// trip's mileage is what the app reported (special/mileage); when it reported none, the straight
// line from where the passenger boarded to where the trip ended.
package server;

import java.util.HashMap;
import java.util.Map;

class TaxiEndpoints {
    static final int TAXI = 5;

    private final Seed state;
    private final Map<Integer, double[]> boardPoints = new HashMap<>();

    TaxiEndpoints(Seed state) {
        this.state = state;
    }

    void register(Map<String, DriverServer.Endpoint> endpoints) {
        endpoints.put("taxi/arrive", request -> SpecialCarEndpoints.arrive(mine(request)));
        endpoints.put("taxi/board", this::board);
        endpoints.put("order/destination", request -> SpecialCarEndpoints.destination(mine(request),
                request.param("destinationAdCode"), request.param("destinationAddress"),
                request.param("destinationLat"), request.param("destinationLon")));
        endpoints.put("taxi/end", this::end);
        endpoints.put("taxi/cancel", this::cancel);
    }

    private Object board(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        if (order.strokeStatus == 100) {
            boardPoints.put(order.orderId, point(request));
        }
        return SpecialCarEndpoints.board(order);
    }

    private Object end(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        Object reply = SpecialCarEndpoints.end(order);
        double[] board = boardPoints.get(order.orderId);
        if (order.distance == 0 && board != null) {
            double[] end = point(request);
            order.distance = (int) Math.round(SpecialCarEndpoints.kilometres(board[0], board[1], end[0], end[1]) * 1000);
        }
        return reply;
    }

    private Object cancel(DriverServer.Request request) {
        SpecialOrder order = mine(request);
        if (order.orderStatus == 8 || order.strokeStatus >= 130) {
            throw new DriverServer.Refused(1, "订单状态不正确");
        }
        String reason = request.param("reason");
        if (reason.trim().isEmpty()) {
            throw new DriverServer.Refused(1, "请选择取消原因");
        }
        order.orderStatus = 8;
        order.isPersonal = Integer.parseInt(request.param("isPersonal"));
        order.cancelReason = reason;
        return "订单已取消";
    }

    private static double[] point(DriverServer.Request request) {
        return new double[]{Double.parseDouble(request.param("lat")), Double.parseDouble(request.param("lon"))};
    }

    private SpecialOrder mine(DriverServer.Request request) {
        Driver driver = request.driver();
        int orderId = Integer.parseInt(request.param("orderId"));
        for (SpecialOrder order : state.specialOrders) {
            if (order.orderId == orderId && order.serviceType == TAXI && order.driverUid == driver.uid) {
                return order;
            }
        }
        throw new DriverServer.Refused(1, "订单不存在");
    }
}
