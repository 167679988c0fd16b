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
        val response4 = response.body() ?: return presenter.view.onAddParcelError(null)
        if (response4.status)
            presenter.view.onParcelAdded(response4)
        else
            presenter.view.onAddParcelError(response4.message)
    }
}
