package app.crypto

import android.content.SharedPreferences
import app.hosts.CacheStore

/** One SharedPreferences file, as the stores and the relay manifest cache read and write it. */
class SharedPrefsSource(@JvmField val prefs: SharedPreferences) : CacheStore {
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def

    /** Writes Boolean, Int, Long and String values in one apply(). */
    fun putAll(values: Map<String, Any>) {
        val editor = prefs.edit()
        for ((key, value) in values) {
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value.toString())
            }
        }
        editor.apply()
    }
}
