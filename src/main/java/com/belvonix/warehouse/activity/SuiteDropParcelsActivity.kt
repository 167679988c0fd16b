/*
 * Shows the not-yet-placed parcels of one suite and drops each scanned parcel into it. onCreate
 * takes the suite from the SUITE extra and asks SuiteParcelPresenter to filter its parcels. It
 * then binds the result to a SuiteParcelListAdapter, which is handed a SuiteDropRunnable with
 * value 1. A scan reaches isValidBarcode, which either asks the presenter to add the parcel or
 * posts SuiteDropRunnable with value 0. The presenter answers through onParcelAdded or
 * onDropFailed. onParcelAdded records the parcel's uuid, marks its row, and runs the adapter's
 * onSelectionChanged once every row is marked.
 */
package com.belvonix.warehouse.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.SuiteParcelPresenterContract
import app.contract.SuiteParcelView
import app.dispatch2.SuiteParcelListAdapter
import app.parcel.SuiteParcelPresenter
import app.warehouse.ui.ActivityClickListener
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.SuiteDropRunnable
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import util.ActivityUtils

class SuiteDropParcelsActivity : BaseScanActivity(), SuiteParcelView {
    lateinit var suite: SuiteInfoResponse
    lateinit var listAdapter: SuiteParcelListAdapter
    private lateinit var dropCompleteAction: Runnable
    /**
     * Created first in onCreate, before the suite is read, because the parcel filter below already
     * calls it.
     */
    lateinit var presenter:SuiteParcelPresenterContract
    @JvmField
    val droppedParcelIds = arrayListOf<String>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suite_drop_parcels)
        presenter = SuiteParcelPresenter(this)
        // The !! and the cast make SUITE a hard precondition. A launch without extras, or with
        // another type under that key, throws here.
        this.suite = intent.extras!!.getSerializable("SUITE") as SuiteInfoResponse
        findViewById<TextView>(R.id.page).text = suite.suite.suiteId
        dropCompleteAction = SuiteDropRunnable(this, 1)
        // The list is filtered, but the empty check below and isValidBarcode both use the
        // unfiltered suiteParcels.
        val list = presenter.filterUnplaced(suite.suite.suiteParcels)
        listAdapter = SuiteParcelListAdapter(list,dropCompleteAction)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.parcelsList).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.parcelsList).adapter = listAdapter
        // The drop button is hidden only when the suite has no parcels at all. If the filtered
        // list is empty but suiteParcels is not, the button stays visible.
        if (suite.suite.suiteParcels.size == 0) {
            findViewById<LinearLayout>(R.id.dropParcels).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.dropParcels).setOnClickListener(ActivityClickListener(this))
    }

    override fun onPause() {
        // Failures from the wrapper are swallowed so that super.onPause always runs.
        try {
            emdWrapper.stop()
            emdWrapper.release()
        } catch (e: Exception) {

        }
        super.onPause()
    }

    override fun onParcelInfoLoaded(parcelInfoResponse: ParcelInfoResponse?, barcode: String) {
        TODO("Not yet implemented")
    }

    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        TODO("Not yet implemented")
    }

    /**
     * The scanned text must equal a parcelId exactly. false is returned in both cases because the
     * scan is handled here.
     */
    override fun isValidBarcode(data: String): Boolean {
        val exists = suite.suite.suiteParcels.any { it.parcelId == data }
        if(exists)
            presenter.addParcelToSuite(suite.suite.id,data)
        else
            runOnUiThread(SuiteDropRunnable(this, DEFAULT_VALUE))
        return false
    }

    override fun onParcelLookupFailed() {
        TODO("Not yet implemented")
    }

    override fun onScanReady() {
        TODO("Not yet implemented")
    }

    override fun dismissLoading() {
       ActivityUtils.hideLoading(this)
    }

    override fun onParcelAdded(response: AddParcelToSuiteResponse) {
        // The id is added only if it is not already in droppedParcelIds, so repeated confirmations
        // do not duplicate entries.
        val addedId = response.dropPackage.parcel.uuid
        var found = false
        droppedParcelIds.forEach{id ->
            if(id == addedId)
                found = true
        }
        if(!found)
            droppedParcelIds.add(response.dropPackage.parcel.uuid)
        val adapter = findViewById<RecyclerView>(R.id.parcelsList).adapter as SuiteParcelListAdapter
        // The index tracks the row's position in adapter.parcels. If the third row matches,
        // selectedPositions[2] = 2. If no row matches, nothing is marked.
        var index = DEFAULT_VALUE
        for (parcel in adapter.parcels){
            if (parcel.parcelId == response.dropPackage.parcel.uuid){
                adapter.selectedPositions[index] = index
                break
            }
            index++
        }
        // Completion is reached when the number of marked rows equals the number of rows. For
        // example, with 3 rows, the third mark makes the size 3 and runs onSelectionChanged
        // instead of a plain refresh.
        if(adapter.selectedPositions.size == adapter.parcels.size)
            adapter.onSelectionChanged.run()
        else
            adapter.notifyDataSetChanged()
    }

    /**
     * When the presenter supplies no message, a generic drop-failure string is shown.
     */
    override fun onDropFailed(message: String?) {
        if(message != null){
            ActivityUtils.showMessage(this, message, null)
        }else{
            ActivityUtils.showMessage(this, getString(R.string.fail_to_drop_parcel), null)
        }
    }
}
