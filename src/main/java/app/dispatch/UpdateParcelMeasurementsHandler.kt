package app.dispatch

import app.contract.UpdateParcelMeasurementsContract
import app.contract.UpdateParcelMeasurementsPresenter
import app.warehouse.net.UpdateConsolidationMeasurementsCallback
import app.warehouse.net.UpdateParcelMeasurementsCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.UpdateConsolidationMesurementsResponse
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsRequest
import com.belvonix.warehouse.network.model.UpdateParcelMesurementsResponse
import sa.b_2
import sa.d_2
import sa.v_2

class UpdateParcelMeasurementsHandler(private val presenter: UpdateParcelMeasurementsPresenter) : UpdateParcelMeasurementsContract {

    /**
     * Each branch calls a different endpoint, expects a different response type and calls a
     * different presenter method. Routing depends only on the id's prefix.
     */
    override fun updateMeasurements(id: String, request: UpdateParcelMeasurementsRequest) {
        // Ids starting with BC or IC are sent to the consolidation endpoint
        if(id.startsWith("BC") || id.startsWith("IC")) {
            val client = WarehouseApiClient()
            // Consolidation responses go to showConsolidationMeasurements, so the presenter has to
            // handle both result types.
            client.api.updateConsolidationMeasurementsById(id, request).l(UpdateConsolidationMeasurementsCallback(object : d_2<UpdateConsolidationMesurementsResponse> {
                override fun b(call: b_2<UpdateConsolidationMesurementsResponse>, response: v_2<UpdateConsolidationMesurementsResponse>) {
                    val body = response.b
                    if (body.status)
                        presenter.showConsolidationMeasurements(body)
                    else
                        presenter.showError(body.message)
                }

                override fun a(call: b_2<UpdateConsolidationMesurementsResponse>, t: Throwable) {
                    // Failures on either route end in the same showError(null), so the presenter
                    // cannot tell which route failed.
                    presenter.showError(null)
                }
            }))
        }
        else{
            // Every other id, including an empty one, is treated as a parcel id.
            val client = WarehouseApiClient()
            client.api.updateParcelMeasurementsById(id, request).l(UpdateParcelMeasurementsCallback(object : d_2<UpdateParcelMesurementsResponse> {
                override fun b(call: b_2<UpdateParcelMesurementsResponse>, response: v_2<UpdateParcelMesurementsResponse>) {
                    val body = response.b
                    if (body.status)
                        // A false status on the parcel route reports the body's message through
                        // the same showError used by the consolidation route.
                        presenter.showParcelMeasurements(body)
                    else
                        presenter.showError(body.message)
                }

                override fun a(call: b_2<UpdateParcelMesurementsResponse>, t: Throwable) {
                    presenter.showError(null)
                }
            }))
        }
    }


}
