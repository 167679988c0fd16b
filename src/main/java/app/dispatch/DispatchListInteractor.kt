package app.dispatch

import app.contract.DispatchListModel
import app.contract.DispatchListPresenter
import app.warehouse.net.ParcelsListToDispatchCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.ParcelsListToDispatch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests the parcels waiting for dispatch and reports the result to the presenter, either as a
 * parcel list or as an error.
 */
class DispatchListInteractor(private val presenter: DispatchListPresenter) : DispatchListModel {

    override fun load() {
        // A new client is built for every load.
        val client = WarehouseApiClient()
        // The handler is wrapped in ParcelsListToDispatchCallback, and results reach the presenter
        // through that wrapper.
        val callback = ParcelsListToDispatchCallback(object : Callback<ParcelsListToDispatch> {
            // A body whose status flag is false counts as a failure, and its message is passed on
            // to the presenter.
            override fun onResponse(call: Call<ParcelsListToDispatch>, response: Response<ParcelsListToDispatch>) {
                // A non-2xx status gives a null body in Retrofit, so it is reported like a failed
                // call with a null message.
                val responseBody = response.body() ?: return presenter.onParcelsError(null)
                if (responseBody.status)
                    presenter.onParcelsLoaded(responseBody)
                else
                    presenter.onParcelsError(responseBody.message)
            }

            override fun onFailure(call: Call<ParcelsListToDispatch>, t: Throwable) {
                // Failures with no body get a null message, so the view decides what text to show.
                presenter.onParcelsError(null)
            }
        })
        // The call is queued asynchronously. load returns before either presenter method is
        // called.
        client.api.getParcelsListToDispatch().enqueue(callback)
    }

}
