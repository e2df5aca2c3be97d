package app.timer.common.util

import android.content.Context
import app.core.navi.trace.VoiceBroadcaster

/** Tells the driver of an order message by reading it aloud. */
class MessageNotifier {
    private val voice = VoiceBroadcaster()

    fun initialize(context: Context) {
        voice.init(context)
    }

    fun notifyMessage(text: String) {
        voice.speak(text)
    }
}
