package app.dispatch

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the result of adding a parcel to a suite. A false status, or a failed call, goes to
 * onAddParcelError.
 */
class AddParcelListener(private val interactor: SuiteParcelInteractor) : Callback<AddParcelToSuiteResponse> {
    /**
     * The throwable is dropped. The presenter only gets a null message.
     */
    override fun onFailure(call: Call<AddParcelToSuiteResponse>, t: Throwable) {
        interactor.presenter.onAddParcelError(null)
    }

    override fun onResponse(call: Call<AddParcelToSuiteResponse>, response: Response<AddParcelToSuiteResponse>) {
        // Retrofit gives a null body for a non-2xx status, so HTTP errors are reported like failed
        // calls.
        val body = response.body() ?: return interactor.presenter.onAddParcelError(null)
        if (body.status)
            interactor.presenter.onParcelAdded(body)
        else
            interactor.presenter.onAddParcelError(body.message)
    }
}
