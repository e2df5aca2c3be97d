package app.timer.service

import app.timer.navi.LoadingDialog

/**
 * Knows the navigation that runs for the current order, so that whatever ends the order can stop it.
 */
class OrderStateNotifier {
    @Volatile
    private var navigator: LoadingDialog? = null

    fun getNavigator(): LoadingDialog? = navigator

    fun setNavigator(navigator: LoadingDialog?) {
        this.navigator = navigator
    }
}
