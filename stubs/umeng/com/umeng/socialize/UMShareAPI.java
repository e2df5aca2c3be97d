// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served): WeChat sign-in without
// WeChat. It answers, on the main thread, as WeChat does once the phone's WeChat user agrees: that
// user's openid for this app (the same on every sign-in) and a new access token.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private final String packageName;

    private UMShareAPI(Context context) {
        packageName = context.getPackageName();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        String openId = "o" + UUID.nameUUIDFromBytes((platform + "-user:" + packageName).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        data.put("openid", openId);
        data.put("uid", openId);
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("expires_in", "7200");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 2, data));
    }
}
