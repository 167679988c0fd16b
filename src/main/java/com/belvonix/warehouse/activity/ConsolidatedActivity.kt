/*
 * Reads a parcel, an invoice, a list of secondary barcodes and a print URL from intent extras. It
 * binds three buttons to ConsolidatedClickListener with codes 0, 1 and 2. It then creates a
 * PdfSaver for the print URL, for each secondary barcode and for the invoice.
 */
package com.belvonix.warehouse.activity

import android.os.Bundle
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import androidx.appcompat.app.AppCompatActivity
import app.ui.PdfSaver
import app.warehouse.ui.ConsolidatedClickListener
import kotlinx.android.synthetic.main.activity_consolidated.*

class ConsolidatedActivity : AppCompatActivity() {
    lateinit var parcel: ParcelInfoResponse
    lateinit var secondaryBarcodes: ArrayList<String>
    lateinit var invoice: String
    lateinit var barCodeURL: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consolidated)

        parcel = intent.getSerializableExtra("PARCEL") as ParcelInfoResponse
        invoice = intent.getStringExtra("INVOICE") as String
        // as? yields null when the extra is absent or not an ArrayList, and !! then throws
        // NullPointerException.
        secondaryBarcodes = (intent.getSerializableExtra("SECOND_BARCODE_LIST") as? ArrayList<String>)!!
        barCodeURL = intent.getStringExtra("PRINT_URL") as String

        done.setOnClickListener(ConsolidatedClickListener(this, DEFAULT_INT))
        add_parcel_details.setOnClickListener(ConsolidatedClickListener(this, 1))
        all_suites.setOnClickListener(ConsolidatedClickListener(this, 2))

        // The print URL and every secondary barcode get the same name, "Parcel_dropped.pdf"; only
        // the invoice gets its own.
        PdfSaver(this, barCodeURL, "Parcel_dropped.pdf")

        for (barcode in secondaryBarcodes) {
            PdfSaver(this, barcode, "Parcel_dropped.pdf")
        }

        PdfSaver(this, invoice, "consolidated_invoice.pdf")
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
