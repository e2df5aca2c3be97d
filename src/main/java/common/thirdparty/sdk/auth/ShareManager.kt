package common.thirdparty.sdk.auth

import android.app.Activity
import android.content.Context
import app.timer.core.listener.ShareCallback
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Signs the user in through a share platform (Umeng): the platform user's info goes to the callback.
 */
object ShareManager {

    @JvmStatic
    fun login(context: Context?, media: SHARE_MEDIA, callback: ShareCallback) {
        val activity = context as? Activity ?: return
        UMShareAPI.get(activity).getPlatformInfo(activity, media, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                callback.onComplete(data)
            }
        })
    }
}
