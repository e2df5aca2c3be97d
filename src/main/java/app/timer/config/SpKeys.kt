package app.timer.config

import app.constants.Constants

/**
 * The preference keys read by the substitute-driving screens; the same keys as Constants.
 */
object SpKeys {

    @JvmStatic
    fun serviceTypeKey(): String = Constants.serviceType
}
