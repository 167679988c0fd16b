package app.dispatch

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the consolidation result to the presenter. A false status flag, or a call that
 * fails outright, ends in an error.
 */
class ConsolidationListener(private val presenter: ConsolidationInteractor) : Callback<ConsolidateParcelsResponse> {
    override fun onFailure(call: Call<ConsolidateParcelsResponse>, t: Throwable) {
        presenter.view.onConsolidationError(null)
    }

    override fun onResponse(call: Call<ConsolidateParcelsResponse>, v: Response<ConsolidateParcelsResponse>?) {
        // The cast fails if the response or its body is null.
        val response = v?.body() as ConsolidateParcelsResponse
        if (response.status)
            presenter.view.onConsolidated(response)
        else
            presenter.view.onConsolidationError(response.message)
    }
}
