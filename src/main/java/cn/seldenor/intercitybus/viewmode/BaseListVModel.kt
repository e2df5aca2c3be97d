/*
 * Keeps paging state for a list screen whose subclasses fetch pages through loadData and report
 * back through loadOver. refresh restarts at page 1 with an empty list, and loadMore moves to the
 * next page only while hasMore is true. loadOver appends results, sets the footer text and hasMore
 * from a status code, then posts an event code.
 */
package cn.seldenor.intercitybus.viewmode

import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.common.bean.BaseBean
import cn.seldenor.intercitybus.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.order.viewmodel.OrderBaseViewModel

abstract class BaseListVModel: OrderBaseViewModel() {
    private var page = 1
    private var hasMore = true
    val loadText = ObservableField<String>(getString(R.string.intercity_load))

    fun getString(@StringRes res: Int): String = BaseApplication.get().getString(res)

    val items = ObservableArrayList<BaseBean>()
    val loading = ObservableBoolean(true)

    fun refresh() {
        page = 1
        items.clear()
        loading.set(false)
        requestPage()
    }

    fun loadMore() {
        if (hasMore) {
            page++
            loading.set(true)
            requestPage()
        }
    }

    private fun requestPage() {
        loadData(page)
        // hasMore is cleared after the request starts, and only loadOver sets it again.
        hasMore = false
        loadText.set(getString(R.string.intercity_load))
    }

    abstract fun loadData(page: Int)

    /**
     * Status 0 or an unknown value keeps paging on, 1 marks the end and stops loadMore, and -1
     * shows the error text but leaves hasMore true.
     */
    fun loadOver(list: List<BaseBean>? = null, status: Int = 0) {
        val string = when(status) {
            0 -> getString(R.string.intercity_load)
            1 -> getString(R.string.intercity_load_end)
            -1 -> getString(R.string.intercity_load_error)
            else -> getString(R.string.intercity_load)
        }
        hasMore = status != 1
        loadText.set(string)
        // A null or empty list leaves items unchanged.
        list?.let { if(!it.isNullOrEmpty()) items.addAll(it) }
        // event code for a finished load
        stateLiveData().value = 36865
    }

}
