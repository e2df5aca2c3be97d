package cn.seldenor.lbaidu.viewmodel

/**
 * A value handed out once: LiveData gives it again to each new observer, but only the first reader
 * gets it.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
