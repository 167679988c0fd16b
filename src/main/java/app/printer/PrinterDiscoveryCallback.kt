package app.printer

import com.belvonix.parcelhub.R
import discovery.DiscoveryHandler
import model.Printer

/**
 * Lists each printer the discovery finds in the dialog; the list's empty view stays when none
 * answers.
 */
class PrinterDiscoveryCallback(val dialog: PrinterDiscoveryDialog) : DiscoveryHandler {
    private val printers = mutableListOf<Printer>()

    override fun foundPrinter(printer: Printer) {
        // Runs on the UI thread because the list view changes; with no activity the printer is not
        // added.
        dialog.activity?.runOnUiThread {
            printers.add(printer)
            // A new adapter each time keeps dialog.printerAdapter matching the list on screen.
            val adapter = PrinterAdapter(dialog.requireContext(), R.layout.list_item_discovered_printer, printers)
            dialog.printerAdapter = adapter
            dialog.discoveredPrintersListView.adapter = adapter
        }
    }

    override fun discoveryFinished() {
    }

    override fun discoveryError(message: String) {
    }
}
