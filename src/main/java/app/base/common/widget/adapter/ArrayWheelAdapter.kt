package app.base.common.widget.adapter

import com.contrarywind.adapter.WheelAdapter

/**
 * A wheel's items from a list, shown in the list's order.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(item: T): Int = items.indexOf(item)
}
