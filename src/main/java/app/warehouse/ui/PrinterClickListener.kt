package app.warehouse.ui

import android.view.View
import com.belvonix.warehouse.activity.PrinterSettingsActivity
import app.printer.PrinterDiscoveryDialog

/**
 * OnClickListener implementation of PrinterClickListener class
 *
 * @param activity instance of the activity (used for keeping references)
 * @param code     event code (determines the behaviour of the method)
 */
class PrinterClickListener(val activity: PrinterSettingsActivity, code: Int) :
    View.OnClickListener {
    val code: Int
    override fun onClick(view: View?) {
        // 1 shows the printers dialog, 0 closes the screen, and any other code opens the
        // connection dialog.
        when (code) {
            1 ->                 // display the printers dialog
                activity.printersDialog.show()

            0 ->                 // close the settings screen
                activity.finish()

            else -> {
                run {

                    // show the printer connection dialog unless one is already added
                    val fm = activity.supportFragmentManager
                    val ft = fm.beginTransaction()
                    // The tag lookup prevents stacking a second connection dialog when the button
                    // is tapped again.
                    var prev = activity.supportFragmentManager.findFragmentByTag(activity.dialogTag)
                    // The cast only checks that an existing fragment is a PrinterDiscoveryDialog;
                    // a fragment of another type throws here.
                    if (prev != null) prev =
                        prev as PrinterDiscoveryDialog
                    if (prev == null) {
                        val dialog = PrinterDiscoveryDialog()
                        val tag = activity.dialogTag
                        dialog.show(ft, tag)
                    }
                }
            }
        }
    }

    init {
        this.code = code
    }
}
