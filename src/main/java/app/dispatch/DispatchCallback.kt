package app.dispatch

import com.belvonix.warehouse.network.model.DispatchResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Reports the dispatch result to the view. A false status flag sends the server's message to
 * showDispatchError.
 */
class DispatchCallback(private val presenter: DispatchPresenter) : d_2<DispatchResponse> {
    override fun a(call: b_2<DispatchResponse>, t: Throwable) {
        presenter.view.showDispatchError(null)
    }

    override fun b(call: b_2<DispatchResponse>, response: v_2<DispatchResponse>) {
        val response3 = response.b
        if (response3.status)
            presenter.view.showDispatch(response3)
        else
            presenter.view.showDispatchError(response3.message)
    }
}
