package app.core.navi.trace

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * Speaks the trip's prompts through the device's text-to-speech; texts given before the engine is
 * ready are spoken once it is.
 */
class VoiceBroadcaster {
    private var speech: TextToSpeech? = null
    private var ready = false
    private val waiting = mutableListOf<String>()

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
}
