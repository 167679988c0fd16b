package app.dispatch

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the result of adding a parcel to a suite. A false status, or a failed call, goes to
 * onAddParcelError.
 */
class AddParcelListener(private val presenter: SuiteParcelInteractor) : Callback<AddParcelToSuiteResponse> {
    override fun onFailure(call: Call<AddParcelToSuiteResponse>, t: Throwable) {
        presenter.view.onAddParcelError(null)
    }

    override fun onResponse(call: Call<AddParcelToSuiteResponse>, response: Response<AddParcelToSuiteResponse>) {
        val body = response.body() ?: return presenter.view.onAddParcelError(null)
        if (body.status)
            presenter.view.onParcelAdded(body)
        else
            presenter.view.onAddParcelError(body.message)
    }
}
