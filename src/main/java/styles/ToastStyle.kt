package styles

import android.graphics.Color

/**
 * Colours and sizes of the app's custom toasts; -1 keeps the layout's own size.
 */
object ToastStyle {
    /**
     * These are shared by the whole process, so a change here is seen by every reader.
     */
    var foregroundColor = Color.WHITE
    var backgroundColor = Color.DKGRAY
    var iconSize = -1
    var textSize = -1
}
