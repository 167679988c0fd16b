package app.dispatch

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Reports the shipping company lookup to the repository's view. A false status, or a call that
 * fails outright, shows an error.
 */
class ShippingCompaniesCallback(private val presenter: DispatchRepository) : d_2<ShippingCompaniesResponse> {
    override fun a(call: b_2<ShippingCompaniesResponse>, t: Throwable) {
        presenter.view.showShippingCompaniesError(null)
    }

    override fun b(call: b_2<ShippingCompaniesResponse>, response: v_2<ShippingCompaniesResponse>) {
        val response2 = response.b
        if (response2.status)
            presenter.view.showShippingCompanies(response2)
        else
            presenter.view.showShippingCompaniesError(response2.message)
    }
}
