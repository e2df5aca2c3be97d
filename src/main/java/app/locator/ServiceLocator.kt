package app.locator

import app.timer.provider.LocationPicker
import app.timer.service.MapNaviService
import app.timer.service.NaviService
import app.timer.service.OrderStateNotifier

/**
 * The app's services by the interface or class they are asked for, each made once on first use.
 */
object ServiceLocator {
    private val services = HashMap<Class<*>, Any>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(cls: Class<T>): T = synchronized(services) {
        services.getOrPut(cls) {
            when (cls) {
                NaviService::class.java, LocationPicker::class.java -> MapNaviService()
                OrderStateNotifier::class.java -> OrderStateNotifier()
                else -> throw IllegalArgumentException("no service for $cls")
            }
        } as T
    }
}
