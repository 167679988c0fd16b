/*
 * Sends a consolidation measurements update through a freshly built API client and turns the
 * asynchronous result into one presenter callback. A body with a true status flag goes to
 * onConsolidated; otherwise onError receives the body's message or null.
 */
package app.dispatch

import app.contract.ConsolidationResultModel
import app.contract.ConsolidationResultPresenterContract
import app.warehouse.net.UpdateConsolidationMeasurementsCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConsolidationResultInteractor(private val presenter: ConsolidationResultPresenterContract) : ConsolidationResultModel {

    override fun updateConsolidationMeasurements(request: UpdateConsolidationMeasurementsRequest) {
        // A new client is created on every call, and nothing is kept between calls.
        val client = WarehouseApiClient()
        // The anonymous handler is wrapped in UpdateConsolidationMeasurementsCallback before the
        // call is queued, so results reach the presenter through that wrapper.
        client.api.updateConsolidationMeasurements(request).enqueue(UpdateConsolidationMeasurementsCallback(object : Callback<ConsolidateParcelsResponse> {
            override fun onResponse(call: Call<ConsolidateParcelsResponse>, response: Response<ConsolidateParcelsResponse>) {
                // A null body, which Retrofit gives for non-2xx responses, goes to onError with
                // null rather than a message.
                val body = response.body() ?: return presenter.onError(null)
                if (body.status)
                    presenter.onConsolidated(body)
                else
                    presenter.onError(body.message)
            }

            override fun onFailure(call: Call<ConsolidateParcelsResponse>, t: Throwable) {
                presenter.onError(null)
            }
        }))
    }

}
