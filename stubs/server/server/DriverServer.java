// Stand-in for the app's backend, which cannot be had: a small HTTP server on loopback (the JDK's
// com.sun.net.httpserver and Gson) holding its state in memory, seeded from a JSON file of drivers
// and orders. Every reply is the app's Results envelope {code, msg, data}: code 0 is success, -1 a
// token it does not know, 1 a refused request. Sign-in hands out a token; every other endpoint
// refuses a request without a known one.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class DriverServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Seed state;
    private final Map<String, Driver> tokens = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();

    public DriverServer(Reader seed, int port) throws IOException {
        state = GSON.fromJson(seed, Seed.class);
        endpoints.put("driver/login", this::login);
        endpoints.put("driver/config", request -> config(request.driver()));
        new HomeEndpoints(state).register(endpoints);

        CallCarEndpoints callCar = new CallCarEndpoints(state, this::baseUrl);
        endpoints.put("callcar/order/counts", callCar::counts);
        endpoints.put("callcar/order/pool", callCar::pool);
        endpoints.put("callcar/order/history", callCar::history);
        endpoints.put("callcar/order/collect", callCar::collect);
        endpoints.put("callcar/order/handle", callCar::handle);
        endpoints.put("callcar/driver/search", callCar::searchDriver);

        WalletEndpoints wallet = new WalletEndpoints();
        endpoints.put("wallet/isBindAccount", request -> wallet.accounts(request.driver()));
        endpoints.put("wallet/getBindAccount", request -> wallet.accounts(request.driver()));
        endpoints.put("wallet/bindAccount", wallet::bind);
        endpoints.put("wallet/delBindAccount", wallet::unbind);
        endpoints.put("wallet/authInfo", request -> wallet.authInfo(request.driver()));
        endpoints.put("wallet/addWithdraw", wallet::withdraw);
        endpoints.put("wallet/withdrawList", wallet::withdrawals);

        InterCityEndpoints intercity = new InterCityEndpoints(state);
        endpoints.put("intercity/schedules", intercity::schedules);
        endpoints.put("intercity/routes", intercity::routes);
        endpoints.put("intercity/shifts", intercity::shifts);
        endpoints.put("intercity/shift/pick", intercity::pickShift);
        endpoints.put("intercity/shift/orders", intercity::orders);
        endpoints.put("intercity/order/operation", intercity::driverOperation);
        endpoints.put("intercity/order/drivePay", intercity::drivePay);
        endpoints.put("intercity/passenger/position", intercity::passengerPosition);

        new SpecialCarEndpoints(state).register(endpoints);

        new TaxiEndpoints(state).register(endpoints);

        new SubstituteEndpoints(state).register(endpoints);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext(ArEndpoints.IMAGES, new ArEndpoints("stubs/server/images")::serveImage);
        http.createContext(CallCarEndpoints.VOICE_PATH, callCar::voice);
        http.createContext("/page", wallet::rulesPage);
        http.start();
    }

    public static DriverServer startOnFreePort(String seedFile) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            return new DriverServer(seed, 0);
        }
    }

    public static void main(String[] args) throws IOException {
        String seedFile = args.length > 0 ? args[0] : "stubs/server/seed.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18080;
        try (Reader seed = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            DriverServer server = new DriverServer(seed, port);
            System.out.println("server stand-in on " + server.baseUrl());
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private Object login(Request request) {
        String mobile = request.param("mobile");
        for (Driver driver : state.drivers) {
            if (driver.mobile.equals(mobile) && driver.password.equals(request.param("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, driver);
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("uid", driver.uid);
                user.put("tokenType", "Bearer");
                user.put("accessToken", token);
                return user;
            }
        }
        throw new Refused(1, "手机号或密码错误");
    }

    private Object config(Driver driver) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("cid", 1314);
        config.put("serviceId", driver.serviceId);
        config.put("recordStatus", driver.recordStatus);
        config.put("plateNumber", driver.plateNumber);
        config.put("serviceType", String.valueOf(driver.serviceType));
        config.put("vehicleModel", driver.vehicleModel);
        config.put("aliModule", driver.aliModule);
        config.put("weChatModule", driver.weChatModule);
        config.put("withdrawalAmount", driver.withdrawalAmount);
        config.put("businessType", driver.businessType);
        return config;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath().substring(1));
            if (endpoint == null) {
                throw new Refused(1, "no such endpoint: " + exchange.getRequestURI().getPath());
            }
            Object data;
            synchronized (this) {
                data = endpoint.answer(new Request(exchange));
            }
            reply.put("code", 0);
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (Refused refused) {
            reply.put("code", refused.code);
            reply.put("msg", refused.getMessage());
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    interface Endpoint {
        Object answer(Request request);
    }

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    class Request {
        private final HttpExchange exchange;
        private final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }

        String param(String name) {
            String value = params.get(name);
            if (value == null) {
                throw new Refused(1, "missing " + name);
            }
            return value;
        }

        Driver driver() {
            String tokenType = exchange.getRequestHeaders().getFirst("tokenType");
            String accessToken = exchange.getRequestHeaders().getFirst("accessToken");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (accessToken == null && authorization != null && authorization.contains(" ")) {
                tokenType = authorization.substring(0, authorization.indexOf(' '));
                accessToken = authorization.substring(authorization.indexOf(' ') + 1);
            }
            Driver driver = "Bearer".equals(tokenType) ? tokens.get(accessToken) : null;
            if (driver == null) {
                throw new Refused(-1, "登录已失效，请重新登录");
            }
            return driver;
        }
    }
}
