/*
 * Lets a user pick the parcels of one suite by scanning them. The suite arrives as a
 * SuiteParcelsToDispatch extra under the PARCEL key, and its parcels fill a RecyclerView through
 * ParcelListAdapter. Each scan is matched against those parcels before a pick request carrying the
 * suite id is sent. The adapter is handed a PickParcelsTask with code 1, and scan misses post one
 * with code 0.
 */
package com.belvonix.warehouse.activity

import app.dispatch2.ParcelListAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.warehouse.net.WarehouseApiClient
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.PickParcelBody
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import com.belvonix.warehouse.network.model.SuiteParcelsToDispatch
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.PickParcelsTask
import app.warehouse.ui.SuitePickParcelCallback

class PickParcelsActivity : BaseScanActivity() {

    private lateinit var suite: SuiteParcelsToDispatch
    private lateinit var refreshRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_parcels)

        // The PARCEL extra must be present and hold this type; otherwise the force-unwrap or the
        // cast throws during creation.
        suite = intent!!.getSerializableExtra("PARCEL") as SuiteParcelsToDispatch
        findViewById<TextView>(R.id.page)!!.text = getString(R.string.suite) + " ${ suite.suite }"

        refreshRunnable = PickParcelsTask(this, 1)
        val adapter = ParcelListAdapter(suite.parcels, refreshRunnable)
        findViewById<RecyclerView>(R.id.list)!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
    }

    /**
     * Always returns false, so every scan is handled here. A matching uuid sends the pick with
     * SuitePickParcelCallback, and anything else posts PickParcelsTask with code 0 on the UI
     * thread.
     */
    override fun isValidBarcode(data: String): Boolean {
        if(suite.parcels.any { it.uuid == data }) {
            val body = PickParcelBody(suite.suiteId)
            WarehouseApiClient()
                .pickParcel(data, body, SuitePickParcelCallback(this, data))
        } else {
            runOnUiThread(PickParcelsTask(this, 0))
        }

        return false
    }

    override fun onScanReady() {
        TODO("Not yet implemented")
    }

    override fun onParcelInfoLoaded(parcelInfoResponse: ParcelInfoResponse?, barcode: String) {
        TODO("Not yet implemented")
    }

    override fun onParcelLookupFailed() {
        TODO("Not yet implemented")
    }

    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Releases emdWrapper as HomeActivity does, ignoring errors so super.onPause is always
     * reached.
     */
    override fun onPause() {
        try {
            emdWrapper.stop()
            emdWrapper.release()
        } catch (exception: Exception) {

        }
        super.onPause()
    }
}
