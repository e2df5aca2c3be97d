// Part of the backend's stand-in (see DriverServer): the call-car endpoints. They work on the
// seed's call-car orders: the pool of orders no driver holds, each driver's orders, today's counts,
// grabbing, handing an order on (to another driver or back to the pool), cancelling and
// delivering, and the passengers' voice clips, served as WAV tones as long as each clip.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

class CallCarEndpoints {
    static final String COLLECT_SUCCESS = "抢单成功";
    static final String VOICE_PATH = "/callcar/voice/";
    private static final int TO_DRIVER = 4, TO_PLATFORM = 3;
    private static final int SAMPLE_RATE = 8000;

    private final Seed state;
    private final Supplier<String> baseUrl;

    CallCarEndpoints(Seed state, Supplier<String> baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
        long now = System.currentTimeMillis();
        for (CallCarOrder order : state.callCarOrders) {
            order.orderCreateTime = now - order.minutesAgo * 60_000L;
            if (order.driverUid != 0) {
                order.takeTime = order.orderCreateTime;
            }
        }
    }

    Object counts(DriverServer.Request request) {
        Driver driver = request.driver();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int taken = 0;
        int placed = 0;
        for (CallCarOrder order : state.callCarOrders) {
            if (order.orderCreateTime >= midnight) {
                placed++;
            }
            if (order.driverUid == driver.uid && order.takeTime >= midnight) {
                taken++;
            }
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("todayOrderCounts", taken);
        counts.put("todayTallOrderCounts", placed);
        return counts;
    }

    Object pool(DriverServer.Request request) {
        request.driver();
        return rows(order -> order.status == CallCarOrder.POOL);
    }

    Object history(DriverServer.Request request) {
        Driver driver = request.driver();
        return rows(order -> order.driverUid == driver.uid);
    }

    Object collect(DriverServer.Request request) {
        Driver driver = request.driver();
        CallCarOrder order = order(request);
        if (order.status != CallCarOrder.POOL) {
            throw new DriverServer.Refused(1, "该订单已被抢");
        }
        order.status = CallCarOrder.TAKEN;
        order.driverUid = driver.uid;
        order.takeTime = System.currentTimeMillis();
        return COLLECT_SUCCESS;
    }

    Object searchDriver(DriverServer.Request request) {
        request.driver();
        String mobile = request.param("mobile");
        for (Driver driver : state.drivers) {
            if (driver.mobile.equals(mobile)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("mobile", driver.mobile);
                info.put("driverName", driver.realName);
                info.put("duid", driver.uid);
                return info;
            }
        }
        throw new DriverServer.Refused(0, "未找到该司机");
    }

    Object handle(DriverServer.Request request) {
        Driver driver = request.driver();
        CallCarOrder order = order(request);
        if (order.driverUid != driver.uid || order.status != CallCarOrder.TAKEN) {
            throw new DriverServer.Refused(1, "该订单不能操作");
        }
        int strokeStatus = number(request, "strokeStatus");
        if (strokeStatus == TO_DRIVER) {
            long driverId = number(request, "driverId");
            Driver to = state.drivers.stream().filter(d -> d.uid == driverId).findFirst()
                    .orElseThrow(() -> new DriverServer.Refused(1, "未找到该司机"));
            order.driverUid = to.uid;
            order.takeTime = System.currentTimeMillis();
        } else if (strokeStatus == TO_PLATFORM) {
            order.status = CallCarOrder.POOL;
            order.driverUid = 0;
            order.takeTime = 0;
        } else if (strokeStatus == CallCarOrder.CANCELLED || strokeStatus == CallCarOrder.DELIVERED) {
            order.status = strokeStatus;
        } else {
            throw new DriverServer.Refused(1, "未知操作: " + strokeStatus);
        }
        return null;
    }

    void voice(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(VOICE_PATH.length());
        CallCarOrder order = null;
        if (name.matches("\\d+\\.wav")) {
            int orderId = Integer.parseInt(name.substring(0, name.length() - ".wav".length()));
            order = state.callCarOrders.stream().filter(o -> o.orderId == orderId).findFirst().orElse(null);
        }
        if (order == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] wav = tone(order.voiceTime);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav);
        }
    }

    private static byte[] tone(int seconds) {
        int samples = SAMPLE_RATE * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples);
        wav.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        wav.putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        return wav.array();
    }

    private List<Map<String, Object>> rows(Predicate<CallCarOrder> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        state.callCarOrders.stream().filter(which)
                .sorted(Comparator.comparingLong((CallCarOrder order) -> order.orderCreateTime).reversed())
                .forEach(order -> {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("mobile", order.mobile);
                    row.put("orderCreateTime", String.valueOf(order.orderCreateTime));
                    row.put("orderId", order.orderId);
                    row.put("voiceUrl", baseUrl.get() + VOICE_PATH.substring(1) + order.orderId + ".wav");
                    row.put("voiceTime", order.voiceTime);
                    rows.add(row);
                });
        return rows;
    }

    private CallCarOrder order(DriverServer.Request request) {
        int orderId = number(request, "orderId");
        return state.callCarOrders.stream().filter(order -> order.orderId == orderId).findFirst()
                .orElseThrow(() -> new DriverServer.Refused(1, "订单不存在"));
    }

    private static int number(DriverServer.Request request, String name) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            throw new DriverServer.Refused(1, "bad " + name);
        }
    }
}
