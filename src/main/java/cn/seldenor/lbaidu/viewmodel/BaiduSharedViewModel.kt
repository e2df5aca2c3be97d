package cn.seldenor.lbaidu.viewmodel

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The navigation events an activity sends its Baidu fragments, each to be acted on once. A bundle's
 * "type" says what to do: 2 changes the end point of guidance to its "endLocation".
 */
class BaiduSharedViewModel : ViewModel() {
    private val navEvents = MutableLiveData<Event<Bundle>?>()

    fun navEvent(): LiveData<Event<Bundle>?> = navEvents

    fun changeEndLocation(end: Location) {
        val bundle = Bundle()
        bundle.putInt("type", TYPE_CHANGE_END)
        bundle.putParcelable("endLocation", end)
        navEvents.value = Event(bundle)
    }

    companion object {
        const val TYPE_CHANGE_END = 2
    }
}
