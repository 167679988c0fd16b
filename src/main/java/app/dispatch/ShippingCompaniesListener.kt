package app.dispatch

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the shipping company lookup to the presenter. A false status, or a call that
 * fails outright, shows an error.
 */
class ShippingCompaniesListener(private val presenter: ShippingCompaniesInteractor) : Callback<ShippingCompaniesResponse> {
    override fun onFailure(call: Call<ShippingCompaniesResponse>, t: Throwable) {
        presenter.view.onError(null)
    }

    override fun onResponse(call: Call<ShippingCompaniesResponse>, response: Response<ShippingCompaniesResponse>) {
        val body = response.body() ?: return presenter.view.onError(null)
        if (body.status)
            presenter.view.onShippingCompaniesLoaded(body)
        else
            presenter.view.onError(body.message)
    }
}
