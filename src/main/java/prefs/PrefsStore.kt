package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The shared preferences file that holds the app settings.
 */
class PrefsStore(context: Context) {
    /**
     * Renaming this file makes every setting already saved under the old name unreadable.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("warehouse_prefs", Context.MODE_PRIVATE)
}
