package app.timer.core.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Turns a sign-in callback's map into JSON and reads values back out of such JSON text.
 */
object AuthInfoParser {

    @JvmStatic
    fun mapToJson(map: Map<String, String>): JSONObject = JSONObject(map)

    @JvmStatic
    fun getJsonValue(json: String, key: String): Any =
        try {
            JSONObject(json).opt(key) ?: ""
        } catch (e: JSONException) {
            ""
        }
}
