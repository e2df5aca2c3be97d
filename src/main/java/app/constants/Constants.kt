package app.constants

/**
 * The preference keys the modules share.
 */
object Constants {

    /** Whether the driver has not yet gone on duty (shows the guide first). */
    const val isFirstOutCar = "isFirstOutCar"

    /** The service type the driver works in (2 by default). */
    const val serviceType = "serviceType"

    /** The driver's on-duty status (1 on duty). */
    const val carStatus = "carStatus"

    /** The driver's certification status (1 certified). */
    const val certifyStatus = "certifyStatus"
}
