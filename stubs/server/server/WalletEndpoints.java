// Part of the backend's stand-in (see DriverServer): the wallet's endpoints, working on the signed-in
// driver's payout accounts, balance and withdrawal records, and the withdrawal rules page.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletEndpoints {
    static final int PAGE_SIZE = 10;
    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String ALIPAY_PID = "2088000000000001";
    private static final String RULES_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>提现规则</title></head>"
            + "<body><h3>提现规则</h3><p>1. 提现前请先绑定微信或支付宝账户，提现款项转入所选账户。</p>"
            + "<p>2. 提现金额须大于 0，且不超过可提现金额和单次提现限额。</p>"
            + "<p>3. 提现金额从余额中扣除，可在提现明细中查看记录。</p></body></html>";

    private final KeyPair alipayKey;

    static class Withdrawal {
        long withdrawId;
        String amount;
        int type;
        int withdrawType;
        String createTime;
    }

    /**
     * The RSA key pair is made afresh for each instance, and its public key is registered nowhere,
     * so the sign that authInfo adds has only the RSA2 form. Alipay checks an app's sign against
     * the public key uploaded for that app, so it would reject this one, though the app still gets
     * a well-formed auth string.
     */
    WalletEndpoints() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    Object accounts(Driver driver) {
        Map<String, Object> accounts = new LinkedHashMap<>();
        accounts.put("wx", driver.wxOpenId);
        accounts.put("ali", driver.aliOpenId);
        return accounts;
    }

    Object bind(DriverServer.Request request) {
        Driver driver = request.driver();
        String openId = request.param("openId");
        if (openId.isEmpty() || request.param("accessToken").isEmpty()) {
            throw new DriverServer.Refused(1, "授权信息不完整");
        }
        if (type(request) == 0) {
            driver.wxOpenId = openId;
        } else {
            driver.aliOpenId = openId;
        }
        return null;
    }

    Object unbind(DriverServer.Request request) {
        Driver driver = request.driver();
        if (type(request) == 0) {
            driver.wxOpenId = null;
        } else {
            driver.aliOpenId = null;
        }
        return null;
    }

    Object authInfo(Driver driver) {
        String content = "apiname=com.alipay.account.auth&app_id=" + ALIPAY_APP_ID + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + ALIPAY_PID
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + driver.uid + "-" + System.currentTimeMillis();
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(alipayKey.getPrivate());
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(signature.sign());
            return content + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    Object withdraw(DriverServer.Request request) {
        Driver driver = request.driver();
        int type = type(request);
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount"));
        } catch (NumberFormatException e) {
            throw new DriverServer.Refused(1, "提现金额有误");
        }
        BigDecimal balance = BigDecimal.valueOf(driver.balance);
        if (amount.signum() <= 0) {
            throw new DriverServer.Refused(1, "提现金额有误");
        }
        if ((type == 0 ? driver.wxOpenId : driver.aliOpenId) == null) {
            throw new DriverServer.Refused(1, "请先绑定提现账户");
        }
        if (amount.compareTo(balance) > 0) {
            throw new DriverServer.Refused(1, "可提现金额不足");
        }
        if (driver.withdrawalAmount != null && !driver.withdrawalAmount.isEmpty()
                && amount.compareTo(new BigDecimal(driver.withdrawalAmount)) > 0) {
            throw new DriverServer.Refused(1, "超过单次提现限额");
        }
        driver.balance = balance.subtract(amount).doubleValue();
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.withdrawId = driver.withdrawals.stream().mapToLong(w -> w.withdrawId).max().orElse(0) + 1;
        withdrawal.amount = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        withdrawal.type = type;
        withdrawal.withdrawType = Integer.parseInt(request.param("withdrawType"));
        withdrawal.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        driver.withdrawals.add(0, withdrawal);
        return null;
    }

    Object withdrawals(DriverServer.Request request) {
        List<Withdrawal> all = request.driver().withdrawals;
        int page = Math.max(1, Integer.parseInt(request.param("page")));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("records", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        return list;
    }

    void rulesPage(HttpExchange exchange) throws IOException {
        if (!"type=1".equals(exchange.getRequestURI().getQuery())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = RULES_PAGE.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int type(DriverServer.Request request) {
        String type = request.param("type");
        if (!type.equals("0") && !type.equals("1")) {
            throw new DriverServer.Refused(1, "no such account type: " + type);
        }
        return Integer.parseInt(type);
    }
}
