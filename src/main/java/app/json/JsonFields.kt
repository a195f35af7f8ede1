package app.json

import org.json.JSONObject

/** Reads a JSON object's fields as nullable values: null when absent, JSON null or another type. */
class JsonFields(private val json: JSONObject) {
    fun optBoolean(name: String): Boolean? = json.opt(name) as? Boolean

    fun optString(name: String): String? = json.opt(name) as? String
}
