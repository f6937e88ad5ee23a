/*
 * A typed wrapper over one SharedPreferences file. get() and put() choose the preference call by
 * the runtime type of the default or the value, and both fetch the preferences again through
 * lazyHolder on every call.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.AppContextProvider

/**
 * The app's persistent key/value store (counters, throttle times, ids generated once). It lives in
 * SharedPreferences, so values survive a restart; each value keeps the type of the default it is read with.
 */
object CounterStore {
    private const val NAME = "counter_store"

    /** The backing preferences; the application context already caches the instance. */
    @JvmField
    val lazyHolder: Lazy<SharedPreferences> = object : Lazy<SharedPreferences> {
        override val value: SharedPreferences
            get() = AppContextProvider.get().getSharedPreferences(NAME, Context.MODE_PRIVATE)

        // This always reports initialized because value never caches anything; every read asks the
        // context again.
        override fun isInitialized(): Boolean = true
    }

    /** Returns the value stored under [key], or [default] when there is none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(default: T, key: String): T {
        val prefs = lazyHolder.value
        // A default of any other type, such as a Double or null, falls to else and comes back
        // unchanged even when the key exists. A stored value of another type makes the getter
        // throw ClassCastException, for example an Int read with the default 0L.
        if (!prefs.contains(key)) return default
        return when (default) {
            is String -> prefs.getString(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> default
        } as T
    }

    /** Stores [value] (String, Boolean, Int, Long or Float) under [key]. */
    @JvmStatic
    fun <T> put(value: T, key: String) {
        val editor = lazyHolder.value.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported value type for $key")
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // get() right after already sees the new value.
        editor.apply()
    }
}
