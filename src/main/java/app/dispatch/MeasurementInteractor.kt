package app.dispatch

import app.contract.MeasurementModel
import app.contract.MeasurementPresenterContract
import app.warehouse.net.UpdateConsolidationBoxMeasurementsCallback
import app.warehouse.net.UpdateParcelMeasurementsCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsRequest
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This sends one measurement request to one of two endpoints and reports the result to the
 * presenter.
 */
class MeasurementInteractor(private val presenter: MeasurementPresenterContract) : MeasurementModel {

    /**
     * Each branch calls a different endpoint, expects a different response type and calls a
     * different presenter method. Routing depends only on the id's prefix.
     */
    override fun updateMeasurements(id: String, request: UpdateParcelMeasurementsRequest) {
        // Ids starting with BC or IC are sent to the consolidation endpoint
        if(id.startsWith("BC") || id.startsWith("IC")) {
            // The prefix check is case-sensitive. "BC12" and "IC5" go to consolidation, but "bc12"
            // goes to the parcel route.
            val client = WarehouseApiClient()
            // Consolidation responses go to onConsolidationMeasurementsUpdated, so the presenter has to
            // handle both result types.
            client.api.updateConsolidationBoxMeasurements(id, request).enqueue(UpdateConsolidationBoxMeasurementsCallback(object : Callback<UpdateConsolidationBoxMeasurementsResponse> {
                override fun onResponse(call: Call<UpdateConsolidationBoxMeasurementsResponse>, response: Response<UpdateConsolidationBoxMeasurementsResponse>) {
                    // A non-2xx status gives a null body in Retrofit, so it is reported as
                    // onError(null).
                    val body = response.body() ?: return presenter.onError(null)
                    if (body.status)
                        presenter.onConsolidationMeasurementsUpdated(body)
                    else
                        presenter.onError(body.message)
                }

                override fun onFailure(call: Call<UpdateConsolidationBoxMeasurementsResponse>, t: Throwable) {
                    // Failures on either route end in the same onError(null), so the presenter
                    // cannot tell which route failed.
                    presenter.onError(null)
                }
            }))
        }
        else{
            // Every other id, including an empty one, is treated as a parcel id.
            val client = WarehouseApiClient()
            // The same request type goes to the parcel endpoint. Only the response type and
            // success callback differ.
            client.api.updateParcelMeasurements(id, request).enqueue(UpdateParcelMeasurementsCallback(object : Callback<UpdateParcelMeasurementsResponse> {
                override fun onResponse(call: Call<UpdateParcelMeasurementsResponse>, response: Response<UpdateParcelMeasurementsResponse>) {
                    // As on the consolidation route, a missing body reaches onError with a null
                    // message.
                    val body = response.body() ?: return presenter.onError(null)
                    if (body.status)
                        // A false status on the parcel route reports the body's message through
                        // the same onError used by the consolidation route.
                        presenter.onParcelMeasurementsUpdated(body)
                    else
                        presenter.onError(body.message)
                }

                override fun onFailure(call: Call<UpdateParcelMeasurementsResponse>, t: Throwable) {
                    // The throwable is dropped, so the presenter sees the same null message as on
                    // the other route.
                    presenter.onError(null)
                }
            }))
        }
    }


}
