package app.dispatch

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Reports the consolidation result to the presenter's view. A false status flag, or a call that
 * fails outright, ends in an error.
 */
class ConsolidateParcelsCallback(private val presenter: ConsolidationPresenter) : d_2<ConsolidateParcelsResponse> {
    override fun a(call: b_2<ConsolidateParcelsResponse>, t: Throwable) {
        presenter.view.showConsolidateError(null)
    }

    override fun b(call: b_2<ConsolidateParcelsResponse>, v: v_2<ConsolidateParcelsResponse>?) {
        // The cast fails if the response or its body is null.
        val response = v?.b as ConsolidateParcelsResponse
        if (response.status)
            presenter.view.showConsolidated(response)
        else
            presenter.view.showConsolidateError(response.message)
    }
}
