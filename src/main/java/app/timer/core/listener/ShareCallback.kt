package app.timer.core.listener

/**
 * Told the user's info when a sign-in through a share platform (WeChat) completes.
 */
interface ShareCallback {
    fun onComplete(result: Map<String, String>)
}
