package app.dispatch

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the shipping company lookup to the presenter. A false status, or a call that
 * fails outright, shows an error.
 */
class ShippingCompaniesListener(private val interactor: ShippingCompaniesInteractor) : Callback<ShippingCompaniesResponse> {
    /**
     * A failed call and a missing body both reach onError with null.
     */
    override fun onFailure(call: Call<ShippingCompaniesResponse>, t: Throwable) {
        interactor.presenter.onError(null)
    }

    override fun onResponse(call: Call<ShippingCompaniesResponse>, response: Response<ShippingCompaniesResponse>) {
        // A response without a body, such as an HTTP error, gets no server message.
        val body = response.body() ?: return interactor.presenter.onError(null)
        if (body.status)
            interactor.presenter.onShippingCompaniesLoaded(body)
        else
            interactor.presenter.onError(body.message)
    }
}
