/*
 * Lets the user split the parcels of one suite that sit in a consolidation box into numbered
 * groups (pages), then asks the presenter to consolidate them fully or partially. onCreate reads
 * the suite and box id from the intent, gets the box's parcels from the presenter and shows them
 * in a selectable list. Each add-more press stores the current selection in partialGroups under
 * the page number and drops those parcels from the list. Cancel reverses the last page. Both
 * consolidate actions send partialGroups in a request, and on success the presenter's callback
 * opens ConsolidatedActivity. Scans are checked against the listed parcels and handed to UI-thread
 * tasks.
 */
package com.belvonix.warehouse.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.ScanMismatchOrFinishTask
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.contract.ConsolidationPresenterContract
import app.contract.ConsolidationView
import app.dispatch2.SuiteParcelSelectAdapter
import app.parcel.ConsolidationPresenter
import util.ActivityUtils
import app.warehouse.ui.AddParcelsFunction
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.DeferredAction
import app.warehouse.ui.ViewStateLookup.setStateAndFind
import app.warehouse.ui.ViewState.setViewState

import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ConsolidateParcelsRequest
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import com.belvonix.warehouse.network.model.ParcelInfoPackage
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.PartialConsolidationParcelsRequest
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import com.belvonix.warehouse.network.model.SuiteParcelItem

class ConsolidationBox : BaseScanActivity(), ConsolidationView, View.OnClickListener {

    lateinit var suite: SuiteInfoResponse
    lateinit var suiteId: String
    /**
     * One-based page counter that keys partialGroups and drives the label: page 1 shows suiteId,
     * and page 3 shows suiteId followed by "-2".
     */
    @JvmField
    var page: Int = 1
    @JvmField
    var consolidatedParcelIds: MutableList<String> = mutableListOf()
    lateinit var adapter: SuiteParcelSelectAdapter
    lateinit var presenter: ConsolidationPresenterContract
    lateinit var parcelsToBeConsolidated: ArrayList<SuiteParcelItem>
    @JvmField
    var selectedParcels: ArrayList<String> = ArrayList()
    /**
     * Keyed by page number as a string, each value holding the parcel ids chosen on that page; the
     * map is sent as-is in both consolidation requests.
     */
    var partialGroups: HashMap<String, List<String>> = HashMap()
    /**
     * Cleared in onCreate when a matching parcel is found, which hides the add-more and cancel
     * buttons for this screen.
     */
    var showAddMoreBoxes: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.consolidation_box)

        presenter = ConsolidationPresenter(this)
        // Both casts throw if the starting intent lacks these extras, so the caller must supply
        // SUITE and SUITE_ID.
        suite = intent.getSerializableExtra("SUITE") as SuiteInfoResponse
        suiteId = intent.getSerializableExtra("SUITE_ID") as String

        // apply the initial state to each action button, then register the click listeners
        val addMoreBoxesView = findViewById<TextView>(R.id.addMoreBoxes)
        // Each call's result becomes the view passed to the next call, so the four action buttons
        // are chained; the last call finds consolidateParcel again and registers the click
        // listener on it.
        val consolidateParcelView = setStateAndFind(addMoreBoxesView, "addMoreBoxes", addMoreBoxesView, "view", false, 0.4f, this, R.id.consolidateParcel) as TextView
        val cancelBoxesView = setStateAndFind(consolidateParcelView, "consolidateParcel", consolidateParcelView, "view", false, 0.4f, this, R.id.cancelBoxesTextView) as TextView
        val partialConsolidationView = setStateAndFind(cancelBoxesView, "cancelBoxesTextView", cancelBoxesView, "view", false, 0.4f, this, R.id.partialConsolidation) as TextView
        setStateAndFind(partialConsolidationView, "partialConsolidation", partialConsolidationView, "view", false, 0.4f, this, R.id.consolidateParcel).setOnClickListener(this)
        findViewById<TextView>(R.id.addMoreBoxes).setOnClickListener(this)
        findViewById<TextView>(R.id.cancelBoxesTextView).setOnClickListener(this)
        findViewById<TextView>(R.id.partialConsolidation).setOnClickListener(this)

        // Any parcel in this box whose companyId is neither 5 nor 2 turns off multi-box mode,
        // leaving only full and partial consolidation.
        suite.suite.suiteParcels.forEach {
            if (it.companyId != 5 && it.companyId != 2 && it.consolidationBox == suiteId)
                showAddMoreBoxes = false
        }
        if(!showAddMoreBoxes){
            findViewById<TextView>(R.id.addMoreBoxes).visibility = View.GONE
            findViewById<TextView>(R.id.cancelBoxesTextView).visibility = View.GONE
        }

        // This list backs both the adapter and the scan check in isValidBarcode.
        parcelsToBeConsolidated = presenter.filterPlacedInBox(suite, suiteId)

        parcelsToBeConsolidated.forEach {
            consolidatedParcelIds.add(it.parcelId)
        }

        // The adapter reports selections through AddParcelsFunction, which receives this activity.
        adapter = SuiteParcelSelectAdapter(parcelsToBeConsolidated, AddParcelsFunction(this) as (String) -> Unit)
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.list).adapter = adapter

        updatePageLabel()
    }

    override fun onScanReady() {
        TODO("Not yet implemented")
    }

    override fun isValidBarcode(data: String): Boolean {

        // A scan matches only if the presenter finds it among parcelsToBeConsolidated, the list
        // built in onCreate.
        if(presenter.containsParcel(data, parcelsToBeConsolidated)) {
            this.runOnUiThread(DeferredAction(this, data))
        }else {
            this.runOnUiThread(ScanMismatchOrFinishTask(this))
        }
        // Always false: a matching scan is handled through DeferredAction on the UI thread, a
        // non-matching one through ScanMismatchOrFinishTask, so the base scan handling never
        // treats the code as valid itself.
        return false
    }

    override fun showLoading() = ActivityUtils.showLoading(this)

    override fun hideLoading() = ActivityUtils.hideLoading(this)

    override fun onParcelInfoLoaded(response: ParcelInfoResponse?, barcode: String) {
        TODO("Not yet implemented")
    }

    override fun onParcelLookupFailed() {
        TODO("Not yet implemented")
    }

    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        TODO("Not yet implemented")
    }

    override fun onConsolidateSuccess(response: ConsolidateParcelsResponse?) {
        val intent = Intent(this@ConsolidationBox, ConsolidatedActivity::class.java)
        // A null response throws here, so this path expects the presenter to pass a body on
        // success.
        intent.putExtra("PRINT_URL", response!!.consolidatePackage.barcodeURL)
        intent.putExtra("SECOND_BARCODE_LIST", response.consolidatePackage.secondaryBarcodes)
        intent.putExtra("INVOICE", response.consolidatePackage.invoice)

        // primaryUUID falls back to suiteId when absent, and the last argument is the number of
        // stored groups, e.g. 2 after two pages were saved.
        val parcelInfoPackage = ParcelInfoPackage("",
                suite.suite.suiteId,
                0,
                "",
                response.consolidatePackage.primaryUUID ?: suiteId,
                "",
                "",
                true,
                "",
                ArrayList(),
                ArrayList(),
                response.consolidatePackage.userType.toString(),
                0,
                partialGroups.size)

        val parcelInfoResponse = ParcelInfoResponse("", parcelInfoPackage)

        intent.putExtra("PARCEL", parcelInfoResponse)

        startActivity(intent)
        // Finishing removes this screen so going back from the result does not return to a
        // consolidated box.
        finish()
    }

    override fun onConsolidateError(message: String?) {
        // A null message falls back to the generic failed-consolidation string.
        if(message != null)ActivityUtils.showError(this, message, null)
        else ActivityUtils.showError(this, getString(R.string.failed_consolidate_parcels), null)
    }


    override fun onClick(view: View?) {
        when(view?.id){
            R.id.addMoreBoxes -> {

                // Saving before the increment files the selection under the page being closed: on
                // page 1 it goes under "1", and the label then becomes suiteId-1.
                saveCurrentSelection()
                page++

                updatePageLabel()

                // Parcels already grouped leave the list, so they cannot be chosen again on the
                // new page.
                adapter.removeParcels(selectedParcels)
                findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()
            }

            R.id.consolidateParcel -> {
                // Saving first puts the open page's selection into the request alongside earlier
                // pages.
                saveCurrentSelection()
                val consolidateParcelsRequest = ConsolidateParcelsRequest(partialGroups, suiteId, suite.suite.id)
                presenter.consolidate(consolidateParcelsRequest)
            }

            R.id.cancelBoxesTextView -> {
                // Moving back reopens the previous page, e.g. from 3 to 2 with label suiteId-1;
                // the group stored under "2" is then restored.
                page--

                if(page == 1)
                    findViewById<TextView>(R.id.page).text = suiteId
                else
                    findViewById<TextView>(R.id.page).text = suiteId + "-" + (page-1)

                // The double-bang below throws if no group was stored for the reopened page.
                val selectedId =  partialGroups[page.toString()]

                // the stored group list itself receives the adapter's remaining ids
                adapter.parcelIds = (selectedId!! as MutableList<String>).apply { addAll(adapter.parcelIds) }
                // Selection state is reset so the restored parcels all appear unselected.
                adapter.onParcelSelected("")
                adapter.selectedPositions.clear()
                adapter.notifyDataSetChanged()

                // Restored ids are added back to consolidatedParcelIds before the entry is
                // removed.
                partialGroups[page.toString()]!!.forEach {
                    consolidatedParcelIds.add(it)
                }

                // Removing the entry keeps partialGroups keyed only by pages still closed, so the
                // next save for this page starts a fresh list; a group that a partial consolidation
                // stored for the page just left goes too.
                partialGroups.remove(page.toString())
                partialGroups.remove((page + 1).toString())

                findViewById<RecyclerView>(R.id.list).adapter?.notifyDataSetChanged()

                // Back on the first page there is nothing left to cancel, so the cancel button's
                // state is set again.
                if(page==1)findViewById<TextView>(R.id.cancelBoxesTextView).let { setViewState(it, "cancelBoxesTextView", it, "view", false, 0.4f) }

                // Both main action buttons get their state reapplied after every cancel.
                val consolidateParcelView = findViewById<TextView>(R.id.consolidateParcel)
                val addMoreBoxesView = setStateAndFind(consolidateParcelView, "consolidateParcel", consolidateParcelView, "view", false, 0.4f, this, R.id.addMoreBoxes) as TextView
                setViewState(addMoreBoxesView, "addMoreBoxes", addMoreBoxesView, "view", false, 0.4f)

            }
            R.id.partialConsolidation -> {
                // An empty map gets a copy of the selection as group "1" even when nothing is
                // selected; later groups are stored only if non-empty, under the open page, so
                // pressing again replaces the group this press stored instead of adding it twice.
                if (partialGroups.isEmpty())partialGroups[1.toString()] = ArrayList(selectedParcels)
                else if(selectedParcels.isNotEmpty()) partialGroups[page.toString()] = ArrayList(selectedParcels)
                val partialConsolidationParcelsRequest = PartialConsolidationParcelsRequest(partialGroups, suite.suite.id)
                presenter.consolidatePartially(partialConsolidationParcelsRequest)
            }

        }

    }

    /**
     * The selection is copied into a new list, so later changes to selectedParcels leave the
     * stored group unchanged; an existing group for the same page is replaced.
     */
    fun saveCurrentSelection() {
        val group = mutableListOf<String>()
        selectedParcels.forEach { group.add(it) }
        partialGroups[page.toString()] = group
    }

    /**
     * Page 1 shows the bare suiteId, and page n shows suiteId, a dash and n minus 1, e.g. page 2
     * shows suiteId-1.
     */
    fun updatePageLabel() {
        if (page == 1)
            findViewById<TextView>(R.id.page).text = suiteId
        else
            findViewById<TextView>(R.id.page).text = "$suiteId-${page - 1}"
    }

    override fun onPause() {
        // Stopping and releasing emdWrapper here frees it while the screen is paused. Any
        // exception is ignored so super.onPause always runs.
        try {
            emdWrapper.stop()
            emdWrapper.release()
        } catch (e: Exception) {
        }
        super.onPause()
    }
}
