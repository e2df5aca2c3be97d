// Stand-in for Umeng share's UMAuthListener (com.umeng.socialize, not served): told the platform user's info.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}
