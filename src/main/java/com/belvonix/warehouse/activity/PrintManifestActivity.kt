/*
 * Ends a dispatch by handing the manifest carried in the DISPATCHED_RESPONSE extra to PdfSaver
 * under the name Dispatched_PDF.pdf, with a finish button wired to ActivityClickListener.
 */
package com.belvonix.warehouse.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.DispatchResponse
import app.ui.PdfSaver
import app.warehouse.ui.ActivityClickListener

class PrintManifestActivity : AppCompatActivity() {

    // gets the dispatch response from the previous activity
    private lateinit var dispatchResponse: DispatchResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_manifest)
        // The cast throws if the extra is missing or of another type, before any view is wired.
        dispatchResponse = intent.getSerializableExtra("DISPATCHED_RESPONSE") as DispatchResponse

        findViewById<TextView>(R.id.finish_dispatch).setOnClickListener(ActivityClickListener(this))
        findViewById<TextView>(R.id.page).text = getString(R.string.print_manifest)

        // PdfSaver is constructed on every onCreate, including when the activity is recreated.
        PdfSaver(this, dispatchResponse.dispatchPackage.manifest, "Dispatched_PDF.pdf")
    }
}
