/*
 * Builds a full-screen alert dialog that lists discovered printers, with a text view shown while
 * the list is empty. Each onResume sizes the window and starts a fresh DiscoveryTask on a new
 * thread. Results come back through a PrinterDiscoveryCallback that holds this fragment. Taps go
 * to a PrinterItemClickListener given both the fragment and the created dialog. The views map is
 * emptied when the fragment's view is destroyed.
 */
package app.printer

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.belvonix.parcelhub.R

import app.ui.PrinterSelectionListener

import model.DiscoveryException

import discovery.DiscoveryRequest
import discovery.DiscoveryRequestImpl
import discovery.DiscoveryTask

class PrinterDiscoveryDialog : DialogFragment() {

    // The host activity is the listener, so a dialog that the framework recreates finds it again.
    val callback: PrinterSelectionListener
        get() = requireActivity() as PrinterSelectionListener

    lateinit var emptyView : TextView
    lateinit var discoveredPrintersListView : ListView
    var views: MutableMap<Int?, View?> = LinkedHashMap()
    var printerAdapter: PrinterAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(context, R.layout.dialog_printer_connect, null)

        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setView(contentView)

        emptyView = contentView.findViewById(R.id.discoveredPrintersEmptyView)
        discoveredPrintersListView = contentView.findViewById(R.id.discoveredPrintersListView)
        // The ListView shows emptyView in its place while its adapter is null or has no items, so
        // the empty state needs no extra code.
        discoveredPrintersListView.setEmptyView(emptyView)

        val alertDialog = builder.create()
        // The listener gets the created AlertDialog as well as the fragment, so the click listener
        // is set only after create().
        discoveredPrintersListView.setOnItemClickListener(PrinterItemClickListener(this, alertDialog))

        return alertDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onResume() {
        super.onResume()
        // The window size is set here, after onCreateDialog has built the dialog, so the dialog
        // and its window exist; the !! fails if either is missing.
        val attributes = dialog!!.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.setAttributes(attributes)

        val discoveryCallback = PrinterDiscoveryCallback(this)

        try {
            println("Starting printer discovery.")
            val discoveryRequest: DiscoveryRequest = DiscoveryRequestImpl()
            discoveryRequest.callback = discoveryCallback;
            val provider: DiscoveryTask = DiscoveryTask(discoveryRequest)
            // Discovery runs off the calling thread, so onResume returns without waiting, and
            // every resume starts another thread.
            Thread(provider).start()
        } catch (e: DiscoveryException) {
            e.printStackTrace()
            emptyView.text = e.message
        }
    }
}
