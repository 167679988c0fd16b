package app.dispatch

import app.contract.ParcelsToDispatchLoading
import app.contract.ParcelsToDispatchView
import app.warehouse.net.ParcelsListToDispatchCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.ParcelsListToDispatch
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Requests the parcels waiting for dispatch and reports the result to the view, either as a parcel
 * list or as an error.
 */
class ParcelsToDispatchLoader(private val view: ParcelsToDispatchView) : ParcelsToDispatchLoading {

    override fun load() {
        val client = WarehouseApiClient()
        val callback = ParcelsListToDispatchCallback(object : d_2<ParcelsListToDispatch> {
            // A body whose status flag is false counts as a failure, and its message is passed on
            // to the view.
            override fun b(call: b_2<ParcelsListToDispatch>, response: v_2<ParcelsListToDispatch>) {
                val responseBody = response.b
                if (responseBody.status)
                    view.showParcels(responseBody)
                else
                    view.showError(responseBody.message)
            }

            override fun a(call: b_2<ParcelsListToDispatch>, t: Throwable) {
                // Failures with no body get a null message, so the view decides what text to show.
                view.showError(null)
            }
        })
        client.api.getParcelsToDispatch().l(callback)
    }

}
