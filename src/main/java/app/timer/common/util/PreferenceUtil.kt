/*
 * Keeps settings in one private SharedPreferences file and reads them back converted to the type
 * of the caller's default, so a value written as one type can be read as another. put chooses the
 * typed editor call from the value's runtime type, and get reverses that choice from the default's
 * type.
 */
package app.timer.common.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings in SharedPreferences, read back with the type of the default.
 */
object PreferenceUtil {

    private const val FILE_NAME = "app_preference"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(context: Context, key: String, default: T): T {
        // Going through the whole map instead of a typed getter means a stored type that differs
        // from the default's is converted rather than making SharedPreferences throw
        // ClassCastException; a missing key yields the default.
        val stored = preferences(context).all[key] ?: return default
        // Example: a stored String " 15 " read with default 0 is not a Number, so it is trimmed
        // and parsed to 15; "abc" parses to null and the default is returned. Booleans parse only
        // from exactly "true" or "false".
        val value: Any? = when (default) {
            is String -> stored.toString()
            is Int -> (stored as? Number)?.toInt() ?: stored.toString().trim().toIntOrNull()
            is Long -> (stored as? Number)?.toLong() ?: stored.toString().trim().toLongOrNull()
            is Float -> (stored as? Number)?.toFloat() ?: stored.toString().trim().toFloatOrNull()
            is Double -> (stored as? Number)?.toDouble() ?: stored.toString().trim().toDoubleOrNull()
            is Boolean -> stored as? Boolean ?: stored.toString().trim().toBooleanStrictOrNull()
            is Set<*> -> stored as? Set<*>
            else -> stored
        }
        return (value ?: default) as T
    }

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = preferences(context).edit()
        @Suppress("UNCHECKED_CAST")
        when (value) {
            // A null value deletes the key, so the next get returns the caller's default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk asynchronously; reads made right after already see the new value in
        // memory.
        editor.apply()
    }
}
