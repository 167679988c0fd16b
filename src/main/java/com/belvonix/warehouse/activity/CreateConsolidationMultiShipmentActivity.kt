/*
 * Lets the user split a consolidation's boxes into shipments and then submit that grouping.
 * onCreate reads a parcel and a measurements request from the intent, and lists the boxes in a
 * selectable list whose callback fills selectedMeasurements and toggles the create-shipment
 * button. onClick moves the selected boxes into shipmentGroups, removes their ids from the box
 * adapter and rebuilds the shipment list; removing a box from a shipment reverses this. Once no
 * box ids remain, the record button replaces the create button and sends the groups to the
 * presenter, whose onConsolidated callback saves the returned invoices and labels as PDFs.
 */
package com.belvonix.warehouse.activity

import app.contract.ConsolidationResultView
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.ConsolidationBoxSelectAdapter
import app.dispatch2.ShipmentAdapter
import app.parcel.ConsolidationResultPresenter
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.CreateConsolidationTask
import app.warehouse.ui.DeferredAction
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest
import app.ui.PdfSaver
import util.ActivityUtils

/**
 * Serves as the presenter's view and as the click listener for both the create-shipment and record
 * buttons.
 */
class CreateConsolidationMultiShipmentActivity : BaseScanActivity(), ConsolidationResultView, View.OnClickListener {


    lateinit var presenter: ConsolidationResultPresenter
    lateinit var multiBoxAdapter: ConsolidationBoxSelectAdapter
    /**
     * Counts the shipments created so far, and the label shows it plus one: at 0 the button reads
     * "Create shipment-1". It drops by one when an emptied shipment is removed.
     */
    var shipmentNumber = 0
    lateinit var shipmentAdapter: ShipmentAdapter
   
    /**
     * Each inner list holds one shipment's boxes, and the order of the groups is the order of the
     * id lists sent on record.
     */
    var shipmentGroups = ArrayList<ArrayList<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements>>()
    /**
     * Boxes picked for the next shipment; an id is added only if it is not already present, so no
     * box appears twice.
     */
    var selectedMeasurements: MutableList<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> = mutableListOf()
    lateinit var updateConsolidationMeasurementsRequest : UpdateConsolidationMeasurementsRequest
    lateinit var parcel : ParcelInfoResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_consolidation_multi_shipment)

        presenter = ConsolidationResultPresenter(this)
        parcel = this.intent.getSerializableExtra("PARCEL") as ParcelInfoResponse
        updateConsolidationMeasurementsRequest =
            (this.intent.getSerializableExtra("MULTI_BOX_HASHMAP") as? UpdateConsolidationMeasurementsRequest)!!
        // An empty id clears the selection, any other id adds its box once
        multiBoxAdapter = ConsolidationBoxSelectAdapter(updateConsolidationMeasurementsRequest.consolidationBoxesMeasurements){ boxId ->
            if (boxId == ""){
                selectedMeasurements.clear()

            }else{
                if (selectedMeasurements.isEmpty()){
                    // single() needs exactly one box in the request with this id; zero or several
                    // matches throw.
                    selectedMeasurements.add(updateConsolidationMeasurementsRequest.consolidationBoxesMeasurements.filter {
                        it.consolidationBoxUUID == boxId
                    }.single())
                }
                else{
                    if (selectedMeasurements.none { it.consolidationBoxUUID == boxId }){
                        selectedMeasurements.add(updateConsolidationMeasurementsRequest.consolidationBoxesMeasurements.filter {
                            it.consolidationBoxUUID == boxId
                        }.single())
                    }
                }
            }
            // The button is enabled while boxes are selected and disabled once the selection is
            // cleared.
            val createShipmentTextView = getCachedView(R.id.createShipmentTextView) as TextView
            createShipmentTextView.isEnabled = selectedMeasurements.isNotEmpty()
            createShipmentTextView.alpha = if (selectedMeasurements.isNotEmpty()) 1f else 0.4f

            // Called after every selection change, so button visibility follows the adapter's
            // remaining box ids.
            updateButtonVisibility()


        }
        (getCachedView(R.id.multiBoxRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (getCachedView(R.id.multiBoxRecyclerView) as RecyclerView).adapter = multiBoxAdapter

        // Starts disabled and dimmed until the first box is selected.
        val createShipmentTextView = getCachedView(R.id.createShipmentTextView) as TextView
        createShipmentTextView.isEnabled = false
        createShipmentTextView.alpha = 0.4f
        (getCachedView(R.id.createShipmentTextView) as TextView).setOnClickListener(this)
        (getCachedView(R.id.createRecordBTN) as TextView).setOnClickListener(this)

       
            updateShipmentLabel()
        (getCachedView(R.id.page) as TextView).text = parcel.parcelPackage.pid

    }


    /**
     * Caches findViewById results by id; getOrPut stores a null result but looks it up again on
     * the next call.
     */
    val viewCache = mutableMapOf<Int, View?>()

    fun updateShipmentLabel() {
        (getCachedView(R.id.createShipmentTextView) as TextView).text =
            "Create shipment-${shipmentNumber + 1}"
    }

    fun getCachedView(id: Int): View? =
        viewCache.getOrPut(id) {
            findViewById<View>(id)
        }

    /**
     * While any box id is unassigned the create button shows; once every id has moved into a
     * shipment, the record button shows in its place.
     */
    fun updateButtonVisibility() {
        if (multiBoxAdapter.boxIds.isEmpty()) {
            (getCachedView(R.id.createShipmentTextView) as TextView).visibility = View.INVISIBLE
            (getCachedView(R.id.createRecordBTN) as TextView).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.createShipmentTextView) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.createRecordBTN) as TextView).visibility = View.INVISIBLE

        }
    }

    override fun onParcelInfoLoaded(response: ParcelInfoResponse?, barcode: String) {
        TODO("Not yet implemented")
    }
    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        TODO("Not yet implemented")
    }
    override fun onScanReady() {
        TODO("Not yet implemented")
    }
    override fun onParcelLookupFailed() {
        TODO("Not yet implemented")
    }

    override fun showLoading() = ActivityUtils.showLoading(this)

    /**
     * Stops and releases emdWrapper before pausing, swallowing exceptions so that super.onPause
     * still runs.
     */
    override fun onPause() {
        try {
            this.emdWrapper?.stop()
            this.emdWrapper?.release()
        } catch (ignored: Exception) {
        }
        super.onPause()
    }

    override fun hideLoading() = ActivityUtils.hideLoading(this)

    /**
     * Returns false in both cases. A scanned value matching a box UUID in the request posts a
     * DeferredAction with it; any other value posts CreateConsolidationTask with 0.
     */
    override fun isValidBarcode(data: String): Boolean {
        if (updateConsolidationMeasurementsRequest.consolidationBoxesMeasurements.any { it.consolidationBoxUUID ==data  }){
            runOnUiThread(DeferredAction(this,data))
        }else{
            runOnUiThread(CreateConsolidationTask(this, 0))
        }
            return false

    }
    /**
     * Builds a fresh ShipmentAdapter over shipmentGroups on each call, and the removal callback
     * calls this method again to redraw.
     */
    fun setupShipmentAdapter() {
        // A box removed from a shipment goes back to the box list; an emptied shipment is dropped
        shipmentAdapter = ShipmentAdapter(shipmentGroups) { barcode ->

            multiBoxAdapter.boxIds =  mutableListOf<String>(barcode)+multiBoxAdapter.boxIds
            // The empty id runs the selection callback from onCreate, which clears the selection
            // and disables the create button.
            multiBoxAdapter.onBoxSelected("")
            multiBoxAdapter.selectedPositions.clear()
            multiBoxAdapter.notifyDataSetChanged()
            updateButtonVisibility()
            // Records the index of a group emptied by this removal. For example, with groups
            // [[A],[B,C]], removing A gives index 0, so that group is dropped and shipmentNumber
            // goes from 2 to 1.
            var emptyIndex = -1;
            for ((index,group) in shipmentGroups.withIndex()) {
                group.removeIf { it.consolidationBoxUUID == barcode }
                if (group.isEmpty()) {
                    emptyIndex = index
                }
            }
           if (emptyIndex != -1) {
               shipmentGroups.removeAt(emptyIndex)
               shipmentNumber -= 1

           }

            setupShipmentAdapter()
           

            updateShipmentLabel()

        }
        (getCachedView(R.id.shipmentRecyclerView)as RecyclerView).layoutManager = LinearLayoutManager(applicationContext)
        (getCachedView(R.id.shipmentRecyclerView) as RecyclerView).adapter = shipmentAdapter
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.createShipmentTextView -> {
                // Copies the selection into a new list, so clearing selectedMeasurements later
                // does not empty the stored shipment.
                shipmentGroups.add(selectedMeasurements.toCollection(ArrayList()))


                setupShipmentAdapter()
                // Removes every grouped id from a copy of the box list, which is then assigned
                // back, so those boxes can no longer be selected.
                multiBoxAdapter.boxIds = multiBoxAdapter.boxIds.toMutableList().apply {
                    removeAll(selectedMeasurements.map { it.consolidationBoxUUID!! }.toSet())
                }

                multiBoxAdapter.onBoxSelected("")

                multiBoxAdapter.selectedPositions.clear()
                multiBoxAdapter.notifyDataSetChanged()
                 // Incremented after the group is added, so the label then names the next
                 // shipment.
                 shipmentNumber += 1

                    val createShipmentTextView = getCachedView(R.id.createShipmentTextView) as TextView
                    createShipmentTextView.isEnabled = false
                    createShipmentTextView.alpha = 0.4f
                    (getCachedView(R.id.multiBoxRecyclerView)as RecyclerView).adapter?.notifyDataSetChanged()


                updateShipmentLabel()
            }

            R.id.createRecordBTN -> {

               // Sends every box's measurements together with one list of box UUIDs per shipment,
               // taken in the order of shipmentGroups.
               presenter.consolidate(UpdateConsolidationMeasurementsRequest(updateConsolidationMeasurementsRequest.consolidationBoxesMeasurements,shipmentGroups.map { it.map { it.consolidationBoxUUID!! } }))

            }
        }
    }


    override fun onConsolidated(response: ConsolidateParcelsResponse) {
        // Each invoice is saved as consolidated_invoice plus its index, for example
        // consolidated_invoice0.pdf and consolidated_invoice1.pdf.
        response.consolidatePackage.invoices?.forEachIndexed { index, label ->
            PdfSaver(this, label, "consolidated_invoice${index}.pdf")
        }
        // Barcode labels are saved only when there are two or more shipments, and every label is
        // written under the same file name.
        if (shipmentGroups.size >=2) {
            response.consolidatePackage.barcodes?.forEach { label ->
                PdfSaver(this, label, "Parcel_dropped.pdf")
            }
        }
        // The message is shown with a CreateConsolidationTask built with 1, passed in the same
        // slot that showError leaves null.
        ActivityUtils.showMessage(this,response.message,CreateConsolidationTask(this, 1))
    }
    

    /**
     * A null message falls back to the failed_to_update_dimensions string; otherwise the server's
     * message is shown as is.
     */
    override fun showError(message: String?) {
        if (message != null) {
            ActivityUtils.showMessage(this, message, null)
        }else {
            ActivityUtils.showMessage(this, getString(R.string.failed_to_update_dimensions), null)

        }
    }
}
