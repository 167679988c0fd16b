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
        val response2 = response.body() ?: return presenter.view.onError(null)
        if (response2.status)
            presenter.view.onShippingCompaniesLoaded(response2)
        else
            presenter.view.onError(response2.message)
    }
}
