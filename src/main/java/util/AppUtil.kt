package util

/**
 * App-wide values kept by name for the life of the process.
 */
object AppUtil {
    private val values = HashMap<String, Any>()

    fun put(key: String, value: Any) {
        // A put under an existing key replaces the old value.
        values[key] = value
    }
}
