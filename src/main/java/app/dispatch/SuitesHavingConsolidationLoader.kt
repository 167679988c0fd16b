/*
 * Fetches the suites that have consolidations and hands the outcome to the presenter. Only a body
 * with a true status reaches onSuitesLoaded; everything else becomes an error.
 */
package app.dispatch

import app.contract.ConsolidationSuitesModel
import app.contract.SuitesListPresenter
import app.warehouse.net.SuitesHavingConsolidationCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuitesHavingConsolidationLoader(private val presenter: SuitesListPresenter) : ConsolidationSuitesModel {
    override fun load() {
        // A fresh client is constructed on every call to load.
        val client = WarehouseApiClient()
        client.api.getSuitesHavingConsolidation().enqueue(SuitesHavingConsolidationCallback(object : Callback<SuitesHavingConsolidationResponse> {
            override fun onResponse(call: Call<SuitesHavingConsolidationResponse>, response: Response<SuitesHavingConsolidationResponse>) {
                val body = response.body()
                // Retrofit gives a null body for unsuccessful HTTP responses, so these are
                // reported as an error with no message.
                if (body == null)
                    presenter.onError(null)
                else if (body.status)
                    presenter.onSuitesLoaded(body)
                else
                    presenter.onError(body.message)
            }

            override fun onFailure(call: Call<SuitesHavingConsolidationResponse>, t: Throwable) {
                // A failed call carries no server message, so the presenter gets null.
                presenter.onError(null)
            }
        }))
    }

}
