/*
 * Collects per-box measurements for a parcel received in the PARCEL extra, then hands them on to
 * the multi-shipment step. onCreate builds one measurement entry per secondary box and gives the
 * list to ConsolidationAdapter, whose callback switches the save view between enabled and dimmed.
 * Clicking save wraps the adapter's measurements in an UpdateConsolidationMeasurementsRequest,
 * starts CreateConsolidationMultiShipmentActivity with that request and the parcel, and finishes
 * this screen. The view callbacks route messages and loading state through ActivityUtils.
 */
package com.belvonix.warehouse.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ScanMismatchOrFinishTask
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch2.ConsolidationAdapter
import app.parcel.ConsolidationResultPresenter
import util.ActivityUtils
import app.contract.ConsolidationResultView
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_create_consolidation_record.*

class CreateConsolidationRecordActivity :  AppCompatActivity(), ConsolidationResultView, View.OnClickListener {


    private lateinit var parcel: ParcelInfoResponse
    private lateinit var adapter: ConsolidationAdapter
    // One entry per secondary box, in box order. It is filled once in onCreate before the adapter
    // is built, and it becomes the adapter's backing list.
    private val consolidationBoxes = mutableListOf<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_consolidation_record)
        // Initialize parcel
        ConsolidationResultPresenter(this)
        parcel = intent.getSerializableExtra("PARCEL") as ParcelInfoResponse



        // Initialize boxes: the first keeps the parcel id, the others get "<pid>-<n>"
        for (i in 1..(parcel.parcelPackage.secondaryBoxesCount)) {
            // With secondaryBoxesCount 3 the ids are pid, pid-1 and pid-2. A count of 0 or less
            // leaves the list empty, because 1..0 is an empty range.
            if(i == 1){
                consolidationBoxes.add(UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements(parcel.parcelPackage.pid))
            }else{
                consolidationBoxes.add(UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements("${parcel.parcelPackage.pid}-${i-1}"))

            }

        }

            // Initialize adapter
            adapter = ConsolidationAdapter(consolidationBoxes) { isEnabled ->
                if (isEnabled) {
                    saveTextView.isEnabled = true
                    saveTextView.alpha = 1f
                } else {
                    saveTextView.isEnabled = false
                    saveTextView.alpha = 0.4f
                }
            }



            // RecyclerView setup
            val layoutManager = LinearLayoutManager(applicationContext)
            dimensionsRecyclerView.layoutManager = layoutManager
            dimensionsRecyclerView.adapter = adapter

            // The save view starts disabled and dimmed. Only the adapter callback above can enable
            // it.
            saveTextView.isEnabled = false
            saveTextView.alpha = 0.4f


            saveTextView.setOnClickListener(this)

            page.text = parcel.parcelPackage.pid
        }

    override fun onConsolidated(response: ConsolidateParcelsResponse) {

        ActivityUtils.showMessage(this, response.message,
            ScanMismatchOrFinishTask(this)
            )
    }

    override fun showError(message: String?) {
        if (message != null){
            ActivityUtils.showMessage(this, message, null)
        }else{
            // A null message falls back to the generic dimensions-update failure text.
            ActivityUtils.showMessage(this, getString(R.string.failed_to_update_dimensions), null)

        }
    }




    override fun showLoading() {
        ActivityUtils.showLoading(this)
    }



    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.saveTextView -> {
                // The request is built from adapter.measurements at click time, with a null second
                // argument. Calling finish removes this screen, so pressing back does not return
                // to it.
                val intent = Intent(this, CreateConsolidationMultiShipmentActivity::class.java)
                intent.putExtra("PARCEL", parcel)
                intent.putExtra("MULTI_BOX_HASHMAP",
                    UpdateConsolidationMeasurementsRequest(adapter.measurements, null)
                )
                startActivity(intent)
                finish()
            }
        }

    }

    override fun hideLoading() {
        ActivityUtils.hideLoading(this)
    }
}
