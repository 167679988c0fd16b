package app.dispatch

import app.contract.SuitesHavingParcelsLoading
import app.contract.SuitesHavingParcelsPresenter
import app.warehouse.net.SuitesHavingParcelsToDispatchCallback
import app.warehouse.net.WarehouseApiClient
import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Loads the suites that hold parcels to dispatch and reports them, or an error, to the presenter.
 */
class SuitesHavingParcelsLoader(private val presenter: SuitesHavingParcelsPresenter) : SuitesHavingParcelsLoading {
    override fun load() {
        val client = WarehouseApiClient()
        val callback = SuitesHavingParcelsToDispatchCallback(object : d_2<SuitesHavingParcelsToDispatchResponse> {
            override fun b(call: b_2<SuitesHavingParcelsToDispatchResponse>, response: v_2<SuitesHavingParcelsToDispatchResponse>) {
                val body = response.b
                // A false status sends the body's message to the presenter. A failed call sends
                // null instead.
                if (body.status)
                    presenter.showSuitesHavingParcels(body)
                else
                    presenter.showError(body.message)
            }

            override fun a(call: b_2<SuitesHavingParcelsToDispatchResponse>, t: Throwable) {
                presenter.showError(null)
            }
        })
        // The callback is built first and then passed in when the request is queued.
        client.api.getSuitesHavingParcelsToDispatch().l(callback)
    }

}
