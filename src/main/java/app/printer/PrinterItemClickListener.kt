package app.printer

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import prefs.Prefs

/**
 * Stores the Zebra printer picked in the discovery dialog and closes the dialog.
 */
class PrinterItemClickListener(val dialog: PrinterDiscoveryDialog, val alertDialog: AlertDialog) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes the adapter set during discovery, which must exist before a row can be
        // tapped.
        val printer = dialog.printerAdapter!!.getItem(position)!!
        Prefs.put("ZEBRA_PRINTER_IP", printer.address)
        Prefs.put("ZEBRA_PRINTER_NAME", printer.name)
        // WarehouseApp reads the port back as a String.
        Prefs.put("ZEBRA_PRINTER_PORT", printer.port.toString())
        // The printer type is saved last, before the callback is told of the change.
        Prefs.put("SELECTED_PRINTER_TYPE", "PRINTER_TYPE_ZEBRA")
        dialog.callback.onPrinterSelectionChanged()
        alertDialog.dismiss()
    }
}
