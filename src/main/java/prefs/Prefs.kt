package prefs

import storage.PrefsWrapper

/**
 * App settings, read and written by key through the installed store (WarehouseApp sets it on
 * start).
 */
object Prefs {

    @JvmStatic
    var store: PrefsWrapper? = null

    /**
     * Both calls throw NullPointerException until store is set, so settings can't be read earlier.
     */
    @JvmStatic
    fun <T> get(key: String, default: T): T = store!!.get(key, default)

    @JvmStatic
    fun put(key: String, value: Any?) = store!!.put(key, value)
}
