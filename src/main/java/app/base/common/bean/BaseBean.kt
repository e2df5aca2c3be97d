package app.base.common.bean

/**
 * A row of a data-bound list: it names its layout, the binding variable it fills, and handles the row's clicks.
 */
abstract class BaseBean {

    /** The row's layout resource. */
    abstract fun getLayout(): Int

    /** The binding variable id the row is set into (0 when the layout binds nothing). */
    abstract fun getvariableId(): Int

    /**
     * A click on the row's view [code]. Subclasses handle it only when this returns true, and
     * return it again as their result, so the base accepts every click.
     */
    open fun onClickView(code: Int): Boolean = true
}
