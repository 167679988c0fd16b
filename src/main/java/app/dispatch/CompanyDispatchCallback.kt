package app.dispatch

import com.belvonix.warehouse.network.model.CompanyDispatchResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Reports the company dispatch result to the view. A false status, or a failed call, goes to
 * showCompanyDispatchError.
 */
class CompanyDispatchCallback(private val presenter: DispatchPresenter) : d_2<CompanyDispatchResponse> {
    override fun a(call: b_2<CompanyDispatchResponse>, t: Throwable) {
        presenter.view.showCompanyDispatchError(null)
    }

    override fun b(call: b_2<CompanyDispatchResponse>, response: v_2<CompanyDispatchResponse>) {
        val response = response.b
        if (response.status)
            presenter.view.showCompanyDispatch(response)
        else
            presenter.view.showCompanyDispatchError(response.message)
    }
}
