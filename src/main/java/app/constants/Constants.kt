package app.constants

/**
 * The preference keys the modules share.
 */
object Constants {

    const val isFirstOutCar = "isFirstOutCar"

    const val serviceType = "serviceType"

    const val carStatus = "carStatus"

    const val certifyStatus = "certifyStatus"
}
