/*
 * Reads and writes the settings in a PrefsStore's SharedPreferences, with the type chosen at run
 * time. get returns the default when the key is absent and otherwise reads the value by the
 * default's type. put picks the matching editor method by the value's type, stores other objects
 * as Gson JSON, and saves asynchronously with apply.
 */
package storage

import com.google.gson.Gson
import prefs.PrefsStore

/**
 * Typed access to a PrefsStore: the default value's type decides how a key is read, and other
 * objects are kept as JSON.
 */
class PrefsWrapper(private val store: PrefsStore) {

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        val preferences = store.preferences
        if (!preferences.contains(key)) return default
        // A String default, or any other object, gets the raw stored value. An object put as JSON
        // therefore comes back as its JSON string, not parsed, and the cast to T is unchecked.
        return when (default) {
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            else -> preferences.all[key]
        } as T
    }

    fun put(key: String, value: Any?) {
        val editor = store.preferences.edit()
        when (value) {
            // A null value deletes the key, so a later get returns the caller's default.
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        editor.apply()
    }
}
