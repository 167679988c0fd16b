package app.dispatch

import app.contract.ConsolidationMeasurementsPresenter
import app.contract.UpdateConsolidationMeasurementsContract
import app.warehouse.net.ConsolidateParcelsCallback3
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Sends new consolidation measurements and reports the outcome to the presenter rather than to a
 * view.
 */
class UpdateConsolidationMeasurementsHandler(private val presenter: ConsolidationMeasurementsPresenter) : UpdateConsolidationMeasurementsContract {

    override fun updateConsolidationMeasurements(request: UpdateConsolidationMeasurementsRequest) {
        val client = WarehouseApiClient()
        // The anonymous handler is wrapped in ConsolidateParcelsCallback3 before the call is
        // queued, so results reach the presenter through that wrapper.
        client.api.updateConsolidationMeasurements(request).l(ConsolidateParcelsCallback3(object : d_2<ConsolidateParcelsResponse> {
            override fun b(call: b_2<ConsolidateParcelsResponse>, response: v_2<ConsolidateParcelsResponse>) {
                val body = response.b
                // A false status counts as an error, and the body's message is passed to the
                // presenter.
                if (body.status)
                    presenter.showUpdated(body)
                else
                    presenter.showError(body.message)
            }

            override fun a(call: b_2<ConsolidateParcelsResponse>, t: Throwable) {
                // Call failures have no body, so the presenter gets a null message.
                presenter.showError(null)
            }
        }))
    }

}
