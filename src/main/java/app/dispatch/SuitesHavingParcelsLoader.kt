/*
 * Loads the suites that have parcels waiting to dispatch and passes the result to the presenter.
 * The callback is built first and then given to the enqueued request. A body with a true status
 * reaches onSuitesLoaded, while a missing body, a false status or a failed call reaches onError.
 */
package app.dispatch

import app.contract.SuitesDispatchModel
import app.contract.SuitesDispatchPresenterContract
import app.warehouse.net.SuitesHavingParcelsToDispatchCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuitesHavingParcelsLoader(private val presenter: SuitesDispatchPresenterContract) : SuitesDispatchModel {
    override fun load() {
        val client = WarehouseApiClient()
        val callback = SuitesHavingParcelsToDispatchCallback(object : Callback<SuitesHavingParcelsToDispatchResponse> {
            override fun onResponse(call: Call<SuitesHavingParcelsToDispatchResponse>, response: Response<SuitesHavingParcelsToDispatchResponse>) {
                // Retrofit gives a null body for unsuccessful responses; the elvis return reports
                // this as an error with no message and ends the handler.
                val body = response.body() ?: return presenter.onError(null)
                // A false status forwards the server's message so the presenter can show it.
                if (body.status)
                    presenter.onSuitesLoaded(body)
                else
                    presenter.onError(body.message)
            }

            override fun onFailure(call: Call<SuitesHavingParcelsToDispatchResponse>, t: Throwable) {
                presenter.onError(null)
            }
        })
        client.api.getSuitesHavingParcelsToDispatch().enqueue(callback)
    }

}
