/*
 * Lists a company's parcels for dispatch and marks each one as its barcode is scanned. onCreate
 * reads the COMPANY extra and asks DispatchInfoPresenter for that company's dispatch data.
 * onCompanyLoaded then installs a ParcelSelectAdapter over the returned parcels. Each scan goes to
 * isValidBarcode, which records matching uuids in dispatchedUuids, posts a DeferredAction for the
 * row and brightens the dispatch view. Presenter results arrive either as DispatchTask posts with
 * codes 0, 1 or 2, or, on dispatch success, as a hand-off to PrintManifestActivity.
 */
package com.belvonix.warehouse.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.DispatchInfoPresenterContract
import app.contract.DispatchInfoView
import app.dispatch2.ParcelSelectAdapter
import app.parcel.DispatchInfoPresenter
import app.warehouse.ui.ActivityClickListener
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.DeferredAction
import app.warehouse.ui.DispatchIdleTask
import app.warehouse.ui.DispatchTask
import util.ActivityUtils
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.Company
import com.belvonix.warehouse.network.model.CompanyDispatchResponse
import com.belvonix.warehouse.network.model.DispatchResponse
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import kotlinx.android.synthetic.main.activity_dispatch.*

class DispatchActivity : BaseScanActivity(), DispatchInfoView{


    private lateinit var company: Company
    lateinit var presenter: DispatchInfoPresenterContract
    // JvmField exposes the list as a plain public field with no getter. Each matching scan appends
    // one entry, so a uuid scanned twice is stored twice.
    @JvmField
    val dispatchedUuids: ArrayList<String> = arrayListOf()
    private lateinit var runnable: Runnable



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch)

         company = intent.getSerializableExtra("COMPANY") as Company
        presenter = DispatchInfoPresenter(this)
        // The parcel list is built in onCompanyLoaded, so until the response arrives
        // parcels.adapter is unset and isValidBarcode finds no listed parcel.
        presenter.loadCompanyDispatch(company.id.toString())
        page.text = company.name

        dispatch.setOnClickListener (ActivityClickListener(this))

    }



    override fun onPause() {
        // Any exception from stopping or releasing the scanner is swallowed, so super.onPause
        // still runs.
        try{
            emdWrapper.stop()
            emdWrapper.release()
        }catch (se: Exception){}
        super.onPause()
    }

    override fun onUnsupportedMessage(message: String) {
        TODO("Not yet implemented")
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

    override fun onDropSuccess() {
        TODO("Not yet implemented")
    }

    override fun showPickParcelsError(message: String?) {
        if (message != null){
            ActivityUtils.showMessage(this, message, null)
        }else{
            ActivityUtils.showMessage(this, getString(R.string.error_pick_parcels), null)

        }
    }

    override fun onUpdateSuccess() {
        runOnUiThread(DispatchTask(this, 1))
    }

    override fun onDispatchSuccess(response: DispatchResponse) {
        // The dispatch response travels to the manifest screen as an extra, and finish drops this
        // screen from the back stack.
        val intent = Intent(this, PrintManifestActivity::class.java)
        intent.putExtra("DISPATCHED_RESPONSE", response)
        startActivity(intent)
        finish()

    }

    // The parameter shadows the company field. The parcels come from the response, while the field
    // still holds the extra read in onCreate.
    override fun onCompanyLoaded(company: CompanyDispatchResponse) {

        // The shared DispatchIdleTask instance is passed to the adapter as its runnable.
        runnable = DispatchIdleTask.instance
        val adapter = ParcelSelectAdapter(company.parcels, runnable)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        parcels.layoutManager = layoutManager
        parcels.adapter = adapter
    }

    override fun onDismiss() {
        runOnUiThread(DispatchTask(this, 2))
    }

    override fun isValidBarcode(data: String): Boolean {
        var success = false
        // Every parcel is checked rather than stopping at the first match, so duplicate uuids each
        // trigger a row update. Before the company response has set the adapter no parcel is
        // listed, so the scan is not in the list.
        val adapter = parcels.adapter as? ParcelSelectAdapter

        if (adapter != null) for (parcel in adapter.parcels){
            if (parcel.uuid.equals(data)){
                success = true
                dispatchedUuids.add(data)
                runOnUiThread(DeferredAction(adapter, data))
                // A single match is enough to light the dispatch view with appColor at full alpha,
                // and nothing in this class dims it again.
                dispatch.setBackgroundColor(resources.getColor(R.color.appColor))
                dispatch.alpha = 1f
            }

        }
        if (!success){
            runOnUiThread(DispatchTask(this, 0))
        }

        // Returns false on every path, whether or not a parcel matched.
        return false
    }
}
