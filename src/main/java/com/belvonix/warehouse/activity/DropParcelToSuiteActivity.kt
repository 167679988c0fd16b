/*
 * Adds one parcel to its suite after the operator scans that suite's id. The parcel comes from the
 * PARCEL extra, and its pid and suite id fill the header. isValidBarcode compares each scan with
 * the suite id and, on a match, asks SuiteParcelPresenter to add the parcel. onParcelAdded then
 * opens ParcelAddedToSuiteActivity with a one-item list holding the pid, and finishes this screen.
 */
package com.belvonix.warehouse.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.ScanMismatchOrFinishTask
import app.contract.SuiteParcelPresenterContract
import app.contract.SuiteParcelView
import app.parcel.SuiteParcelPresenter
import util.ActivityUtils
import app.warehouse.ui.BaseScanActivity
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import kotlinx.android.synthetic.main.activity_drop_parcel_to_suite.*

class DropParcelToSuiteActivity : BaseScanActivity(), SuiteParcelView{

    private lateinit var presenter: SuiteParcelPresenterContract
    private lateinit var parcel: ParcelInfoResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drop_parcel_to_suite)
        presenter = SuiteParcelPresenter(this)

        // The parcel is set only when the PARCEL extra exists. Without it, the first scan reads an
        // uninitialized lateinit field and throws.
        if (intent != null){
            if (intent.hasExtra("PARCEL")){
                parcel = intent.getSerializableExtra("PARCEL") as ParcelInfoResponse
                page.text = parcel.parcelPackage.pid
                suiteId.text = parcel.parcelPackage.suiteId

            }
        }
    }



    override fun onParcelLookupFailed() {
        TODO("Not yet implemented")
    }

    override fun onParcelInfoLoaded(
        parcelInfo: ParcelInfoResponse,
        barcode: String
    ) {
        TODO("Not yet implemented")
    }

    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        TODO("Not yet implemented")
    }

    override fun onScanReady() {
    }

    fun onDropSuccess() {
        TODO("Not yet implemented")
    }



    override fun isValidBarcode(data: String): Boolean {

        // Only a scan equal to the parcel's own suite id triggers the add. Any other value runs
        // the ScanMismatchOrFinishTask action on the UI thread.
        if (data == parcel.parcelPackage.suiteId){

            // The suite is addressed by suitePKId, not by the scanned suite id.
            presenter.addParcelToSuite(parcel.parcelPackage.suitePKId, parcel.parcelPackage.pid)
        }else{
            runOnUiThread(ScanMismatchOrFinishTask(this))

        }


        // Returns false whether or not the scan matched the suite.
        return false
    }




    override fun onParcelAdded(response: AddParcelToSuiteResponse) {
        // The single pid is wrapped in an ArrayList to fill the PARCELS_LIST extra.
        val parcels = arrayListOf<String>()
        parcels.add(parcel.parcelPackage.pid)
        val intent = Intent(this, ParcelAddedToSuiteActivity::class.java)
        intent.putExtra("PARCELS_LIST", parcels)
        startActivity(intent)
        finish()


    }

    override fun onPause() {
        emdWrapper.stop()
        emdWrapper.release()
        super.onPause()
    }

    override fun onDropFailed(message: String?) {
        // A null message falls back to the fail_to_drop_parcel text.
        if (message == null) {
            ActivityUtils.showMessage(this, getString(R.string.fail_to_drop_parcel), null)
        } else {
            ActivityUtils.showMessage(this, message, null)
        }
    }

    override fun dismissLoading() {
        ActivityUtils.hideLoading(this)
    }
}
