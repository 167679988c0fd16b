package app.dispatch

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the consolidation result to the presenter. A false status flag, or a call that
 * fails outright, ends in an error.
 */
class PartialConsolidationListener(private val interactor: ConsolidationInteractor) : Callback<ConsolidateParcelsResponse> {
    /**
     * A failed call passes null, not the Throwable's text, so the presenter shows its own fallback
     * message.
     */
    override fun onFailure(call: Call<ConsolidateParcelsResponse>, t: Throwable) {
        interactor.presenter.onConsolidationError(null)
    }

    override fun onResponse(call: Call<ConsolidateParcelsResponse>, response: Response<ConsolidateParcelsResponse>?) {
        // A missing response or body is reported like a failed call.
        val body = response?.body() ?: return interactor.presenter.onConsolidationError(null)
        // Only a true status counts as success; a false one hands the server's message on.
        if (body.status)
            interactor.presenter.onConsolidated(body)
        else
            interactor.presenter.onConsolidationError(body.message)
    }
}
