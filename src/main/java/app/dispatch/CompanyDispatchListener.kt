package app.dispatch

import com.belvonix.warehouse.network.model.CompanyDispatchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the company dispatch result to the presenter. A false status, or a failed call, goes to
 * onCompanyDispatchError.
 */
class CompanyDispatchListener(private val presenter: DispatchInfoInteractor) : Callback<CompanyDispatchResponse> {
    override fun onFailure(call: Call<CompanyDispatchResponse>, t: Throwable) {
        presenter.view.onCompanyDispatchError(null)
    }

    override fun onResponse(call: Call<CompanyDispatchResponse>, response: Response<CompanyDispatchResponse>) {
        val body = response.body() ?: return presenter.view.onCompanyDispatchError(null)
        if (body.status)
            presenter.view.onCompanyDispatchLoaded(body)
        else
            presenter.view.onCompanyDispatchError(body.message)
    }
}
