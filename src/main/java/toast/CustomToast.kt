package toast

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * A toast that shows a layout of its own; setting view puts it on the toast.
 */
class CustomToast(val context: Context, val toast: Toast) {
    var view: View? = null
        set(value) {
            field = value
            // Kept on the toast too; setting null clears the toast's view as well.
            toast.view = value
        }
}
