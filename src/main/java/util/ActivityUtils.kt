package util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.ProgressBar
import java.util.WeakHashMap

/**
 * Message dialogs and the one loading dialog each activity can show.
 */
object ActivityUtils {

    /**
     * Weak keys let a destroyed activity be collected along with its dialog.
     */
    private val loadingDialogs = WeakHashMap<Activity, Dialog>()

    /**
     * Shows the message with an OK button; onDismiss runs once the dialog is closed.
     */
    fun showMessage(activity: Activity?, message: String?, onDismiss: Runnable?) {
        // Without an activity nothing is shown, and onDismiss never runs.
        if (activity == null) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss?.run() }
            .show()
    }

    fun showError(activity: Activity?, message: String?, onDismiss: Runnable?) =
        showMessage(activity, message, onDismiss)

    fun showLoading(activity: Activity?) {
        // There is at most one loading dialog per activity; a call while one is showing does
        // nothing.
        if (activity == null || loadingDialogs[activity]?.isShowing == true) return
        val dialog = AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .create()
        loadingDialogs[activity] = dialog
        dialog.show()
    }

    fun hideLoading(activity: Activity?) {
        // The entry is removed, so the next showLoading builds a new dialog; a null or unknown
        // activity does nothing.
        loadingDialogs.remove(activity)?.dismiss()
    }
}
