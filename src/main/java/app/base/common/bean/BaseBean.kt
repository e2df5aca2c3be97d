package app.base.common.bean

/**
 * A row of a data-bound list: it names its layout, the binding variable it fills, and handles the row's clicks.
 */
abstract class BaseBean {

    abstract fun getLayout(): Int

    abstract fun getvariableId(): Int

    open fun onClickView(code: Int): Boolean = true
}
