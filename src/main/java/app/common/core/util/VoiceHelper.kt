package app.common.core.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/**
 * Reads queued texts aloud one after another through the device's text-to-speech, each after a
 * pause of [setDelay] ms; a text still queued can be taken out of [getWordList] before its turn.
 */
class VoiceHelper {
    private val main = Handler(Looper.getMainLooper())
    private val words = mutableListOf<String>()
    private var speech: TextToSpeech? = null
    private var ready = false
    private var speaking = false
    private var waiting = false
    private var delay = 0L

    private val next = Runnable {
        waiting = false
        speakNext()
    }

    fun init(context: Context) {
        speech = TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) schedule()
        }
        speech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) = main.post { speaking = false; schedule() }.let {}

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = onDone(utteranceId)
        })
    }

    fun isSpeaking(): Boolean = speaking || waiting

    fun getWordList(): MutableList<String> = words

    fun setDelay(delay: Int) {
        this.delay = delay.toLong()
    }

    fun addText(text: String) {
        words.add(text)
        schedule()
    }

    private fun schedule() {
        if (!ready || speaking || waiting || words.isEmpty()) return
        waiting = true
        main.postDelayed(next, delay)
    }

    private fun speakNext() {
        if (words.isEmpty()) return
        val text = words.removeAt(0)
        speaking = true
        speech?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }
}
