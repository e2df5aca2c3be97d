// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk, not served): app authorization without the
// Alipay app. It answers as Alipay does once the phone's Alipay user agrees, with a one-time auth
// code and that user's open id for the app named in the auth info; auth info that is not a signed
// com.alipay.account.auth request is refused (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> params = new HashMap<>();
        for (String pair : (authInfo == null ? "" : authInfo).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                params.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        Map<String, String> answer = new HashMap<>();
        String appId = params.get("app_id");
        if (!"com.alipay.account.auth".equals(params.get("apiname")) || appId == null
                || params.get("target_id") == null || params.get("sign") == null || params.get("sign").isEmpty()) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "系统异常");
            answer.put("result", "");
            return answer;
        }
        String openId = UUID.nameUUIDFromBytes(("alipay-user:" + appId).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        String authCode = UUID.randomUUID().toString().replace("-", "");
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + authCode
                + "&scope=kuaijie&alipay_open_id=" + openId + "&target_id=" + params.get("target_id"));
        return answer;
    }
}
