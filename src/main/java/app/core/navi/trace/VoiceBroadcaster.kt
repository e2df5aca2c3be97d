package app.core.navi.trace

import android.app.AlertDialog
import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * Tells the driver what happens: speaks the trip's prompts through the device's text-to-speech
 * (texts given before the engine is ready are spoken once it is), and shows a new order's title
 * in a popup over the screen.
 */
class VoiceBroadcaster {
    private var speech: TextToSpeech? = null
    private var ready = false
    private val waiting = mutableListOf<String>()
    private var popup: AlertDialog? = null

    fun init(context: Context) {
        speech = TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                waiting.forEach { say(it) }
                waiting.clear()
            }
        }
    }

    fun speak(text: String) {
        if (ready) say(text) else waiting.add(text)
    }

    private fun say(text: String) {
        speech?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }

    fun build(context: Context): VoiceBroadcaster {
        popup = AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        return this
    }

    fun setOrderTitle(title: String) {
        popup?.apply {
            setTitle(title)
            if (!isShowing) show()
        }
    }
}
