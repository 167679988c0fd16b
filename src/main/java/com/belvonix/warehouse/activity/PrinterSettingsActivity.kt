/*
 * Shows the stored Wi-Fi and Zebra printer settings from Prefs and offers a dialog listing the
 * entries of discoveredServices. onCreate starts discovery on PrinterManager.instance with one
 * PrinterSettingsTask. It builds a full-screen dialog whose list binds that map through
 * NsdServiceAdapter with a second task, and wires three buttons to PrinterClickListener codes 0, 1
 * and 2. Selection changes reported through PrinterSelectionListener redraw the labels from Prefs.
 */
package com.belvonix.warehouse.activity

import app.dispatch2.NsdServiceAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvonix.parcelhub.R
import prefs.Prefs
import app.ui.PrinterManager
import app.ui.PrinterSelectionListener
import app.warehouse.ui.PrinterClickListener
import app.warehouse.ui.PrinterSettingsTask
import java.util.HashMap

class PrinterSettingsActivity : AppCompatActivity(), PrinterSelectionListener {

    val dialogTag = "printer_connect"
    /**
     * Passed to NsdServiceAdapter as the list's data; nothing in this class adds entries to it.
     */
    private val discoveredServices = HashMap<String, NsdServiceInfo>()

    lateinit var printerManager: PrinterManager
    lateinit var printersDialog: Dialog
    private lateinit var printerCallback: Runnable


    override fun onPrinterSelectionChanged() {
        refreshPrinterLabels()
    }

    /**
     * Reads all four printer fields from Prefs, with an empty string as the default for any key
     * not yet stored.
     */
    fun refreshPrinterLabels() {
        findViewById<TextView>(R.id.printer_name).text = Prefs.get("PRINTER_NAME", "")
        findViewById<TextView>(R.id.printer_ip).text = Prefs.get("PRINTER_IP", "")
        findViewById<TextView>(R.id.zebra_printer_ip).text = Prefs.get("ZEBRA_PRINTER_IP", "")
        findViewById<TextView>(R.id.zebra_printer_name).text = Prefs.get("ZEBRA_PRINTER_NAME", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            extras!!.keySet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_printer_settings)

        printerCallback = PrinterSettingsTask(this, 0)

        // Discovery is started on the object held by PrinterManager.instance, with printerCallback
        // passed along.
        printerManager = PrinterManager.instance
        printerManager.startDiscovery(this, printerCallback)

        printersDialog = Dialog(this)
        printersDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        printersDialog.setContentView(R.layout.printers_dialog)
        // Copies the dialog window's current attributes and sets both dimensions to MATCH_PARENT
        // so the dialog fills the screen.
        val params = WindowManager.LayoutParams()
        params.copyFrom(printersDialog.window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        printersDialog.window!!.attributes = params
        val callback = PrinterSettingsTask(this, 1)
        val adapter = NsdServiceAdapter(discoveredServices, callback)
        val list = printersDialog.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter

        findViewById<TextView>(R.id.done).setOnClickListener(PrinterClickListener(this, 0))
        findViewById<TextView>(R.id.changePrinter).setOnClickListener(
            PrinterClickListener(
                this,
                1
            )
        )
        findViewById<TextView>(R.id.zebraPrinter).setOnClickListener(
            PrinterClickListener(
                this,
                2
            )
        )

        // A missing SELECTED_PRINTER_TYPE counts as Wi-Fi and shows every stored field. Any other
        // type shows only the Zebra fields and marks the Wi-Fi printer name and IP as not set.
        if (Prefs.get("SELECTED_PRINTER_TYPE",
                "PRINTER_TYPE_WIFI") == "PRINTER_TYPE_WIFI") {
            refreshPrinterLabels()
        } else {
            findViewById<TextView>(R.id.zebra_printer_ip).text =
                Prefs.get("ZEBRA_PRINTER_IP", "")
            findViewById<TextView>(R.id.zebra_printer_name).text =
                Prefs.get("ZEBRA_PRINTER_NAME", "")
            findViewById<TextView>(R.id.printer_name).text = getString(R.string.not_set)
            findViewById<TextView>(R.id.printer_ip).text = getString(R.string.not_set)
        }
    }
}
