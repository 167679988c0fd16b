package app.dispatch

import app.contract.SuitesHavingConsolidationLoading
import app.contract.SuitesListPresenter
import app.warehouse.net.SuitesHavingConsolidationCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Loads the suites that have consolidations and reports them, or an error, to the presenter.
 */
class SuitesHavingConsolidationLoader(private val presenter: SuitesListPresenter) : SuitesHavingConsolidationLoading {
    override fun load() {
        val client = WarehouseApiClient()
        client.api.getSuitesHavingConsolidation().l(SuitesHavingConsolidationCallback(object : d_2<SuitesHavingConsolidationResponse> {
            override fun b(call: b_2<SuitesHavingConsolidationResponse>, response: v_2<SuitesHavingConsolidationResponse>) {
                val body = response.b
                // A missing body is reported as an error with a null message, the same as a failed
                // call, before the status flag is read.
                if (body == null)
                    presenter.showError(null)
                else if (body.status)
                    // The suites are shown only when a body is present and its status flag is
                    // true.
                    presenter.showSuitesHavingConsolidation(body)
                else
                    presenter.showError(body.message)
            }

            override fun a(call: b_2<SuitesHavingConsolidationResponse>, t: Throwable) {
                presenter.showError(null)
            }
        }))
    }

}
