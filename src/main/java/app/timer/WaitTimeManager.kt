package app.timer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.timer.core.utils.ConfigUtils

/**
 * Counts the seconds the driver waits for the customer: while timing it adds one a second, keeps
 * the count in the "currentWaiTime" setting (so that it outlives the screen) and publishes it in
 * [timeLiveData].
 */
class WaitTimeManager(private val context: Context) {
    private val seconds = MutableLiveData<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            setWaitSeconds(ConfigUtils.get(context, KEY, 0) + 1)
            handler.postDelayed(this, 1000L)
        }
    }

    val timeLiveData: LiveData<Int> get() = seconds

    fun startTiming(mode: Int) {
        handler.removeCallbacks(tick)
        if (mode != 2) setWaitSeconds(0)
        handler.postDelayed(tick, 1000L)
    }

    fun stopTiming() {
        handler.removeCallbacks(tick)
    }

    fun setWaitSeconds(seconds: Int) {
        ConfigUtils.put(context, KEY, seconds)
        this.seconds.value = seconds
    }

    private companion object {
        const val KEY = "currentWaiTime"
    }
}
