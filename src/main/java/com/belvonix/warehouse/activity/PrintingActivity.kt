/*
 * Shows a printing screen for one received parcel. The parcel and print link come from the
 * launching intent. onCreate reads both extras and first checks the storage permissions. If both
 * are already granted, it picks an action by searching the link for fixed substrings: either
 * PdfSaver with a carrier file name, or the app-wide barcode task keyed by the parcel. If either
 * permission is missing, it requests both, and onRequestPermissionsResult starts the barcode task
 * once granted. The two buttons share PrintingClickListener and are told apart by the value 0 or
 * 1.
 */
package com.belvonix.warehouse.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.WarehouseApp
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.ReceiveParcelResponse
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import app.ui.PdfSaver
import app.contract.ScanView
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.PrintingClickListener
import util.ActivityUtils

class PrintingActivity : BaseScanActivity(), ScanView {
    /**
     * Both fields are assigned only in onCreate, and only when the PARCEL extra is present.
     * onRequestPermissionsResult reads them, which is sound because the permission request is made
     * only after they are set.
     */
    lateinit var parcel: ReceiveParcelResponse
    lateinit var pdfLink: String

    override fun onParcelLookupFailed() {
        ActivityUtils.showMessage(this, getString(R.string.error_get_parcel_info), null)
    }

    /**
     * Every scanned string is accepted without inspection.
     */
    override fun isValidBarcode(data: String): Boolean {
        return true
    }

    override fun onParcelInfoLoaded(parcelInfoResponse: ParcelInfoResponse?, barcode: String) {
        TODO("Not yet implemented")
    }

    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        TODO("Not yet implemented")
    }

    override fun onScanReady() {
        TODO("Not yet implemented")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_printing)
        // The PARCEL extra decides whether the screen can run. PRINT_URL is read only in this
        // branch and cast with as String, so a launch carrying PARCEL must also carry PRINT_URL,
        // or the cast throws.
        if (intent.getSerializableExtra("PARCEL") != null) {
            parcel = intent.getSerializableExtra("PARCEL") as ReceiveParcelResponse
            pdfLink = intent.getStringExtra("PRINT_URL") as String
        } else {
            ActivityUtils.showMessage(this, getString(R.string.no_parcel_available), null)
            // finish() alone would not stop the rest of onCreate. The return keeps the code below
            // from reading lateinit fields that were never set.
            finish()
            return
        }
        // If either permission is missing, both are requested together, and printing waits for the
        // result callback instead of running here.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 99 is the request code for this request. The answer comes back through
            // onRequestPermissionsResult below.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                99
            )
        } else {
            // The matches are case-sensitive substring checks, tested in order. A link containing
            // Ups goes to PdfSaver. A link with barcodes but no carrier name starts the barcode
            // task. A link matching none of them prints nothing.
            if(pdfLink.contains("Fedx") || pdfLink.contains("Aramex") || pdfLink.contains("Usps") || pdfLink.contains("Ups"))
                PdfSaver(this, pdfLink, "Parcel_dropped.pdf")
            else if(pdfLink.contains("barcodes")){
                // The task is identified by the parcel's uuid and user type. It writes
                // Parcel_Received.pdf, unlike the carrier branch, which writes Parcel_dropped.pdf.
                WarehouseApp.startBarcodeTask(
                    parcel.parcelPackage.parcel.uuid,
                    parcel.parcelPackage.userType,
                    "Parcel_Received.pdf"
                )
            }
        }
        // DEFAULT_VALUE (0) marks the done button and 1 marks the add-details button, both inside
        // PrintingClickListener.
        findViewById<TextView>(R.id.done).setOnClickListener(PrintingClickListener(this, DEFAULT_VALUE))
        findViewById<TextView>(R.id.page).text = getString(R.string.label_printing)
        findViewById<TextView>(R.id.add_parcel_details).setOnClickListener(
            PrintingClickListener(this, 1)
        )
    }

    override fun onPause() {
        // These calls are not wrapped in try, unlike SuiteDropParcelsActivity.onPause. An
        // exception from either one therefore propagates before super.onPause runs.
        emdWrapper.stop()
        emdWrapper.release()
        super.onPause()
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: kotlin.Array<out kotlin.String>, grantResults: kotlin.IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which stands for the storage pair requested together;
        // an interrupted request delivers none and counts as denied. Both branches start the same
        // barcode task with the parcel's user type, as onCreate does.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pdfLink.equals("-"))
                WarehouseApp.startBarcodeTask(
                    parcel.parcelPackage.parcel.uuid,
                    parcel.parcelPackage.userType,
                    "Parcel_Received.pdf"
                )
            else
                WarehouseApp.startBarcodeTask(
                    parcel.parcelPackage.parcel.uuid,
                    parcel.parcelPackage.userType,
                    "Parcel_Received.pdf"
                )
        } else {
            ActivityUtils.showMessage(this, getString(R.string.camera_permission_denied), null)
        }
    }
}
