package app.dispatch

import com.belvonix.warehouse.network.model.CompanyDispatchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the company dispatch result to the presenter. A false status, or a failed call, goes to
 * onCompanyDispatchError.
 */
class CompanyDispatchListener(private val interactor: DispatchInfoInteractor) : Callback<CompanyDispatchResponse> {
    /**
     * The cause is dropped. A transport failure and a missing body both reach
     * onCompanyDispatchError(null).
     */
    override fun onFailure(call: Call<CompanyDispatchResponse>, t: Throwable) {
        interactor.presenter.onCompanyDispatchError(null)
    }

    override fun onResponse(call: Call<CompanyDispatchResponse>, response: Response<CompanyDispatchResponse>) {
        // A non-2xx status leaves body null in Retrofit, so it lands here with no message.
        val body = response.body() ?: return interactor.presenter.onCompanyDispatchError(null)
        if (body.status)
            interactor.presenter.onCompanyDispatchLoaded(body)
        else
            interactor.presenter.onCompanyDispatchError(body.message)
    }
}
