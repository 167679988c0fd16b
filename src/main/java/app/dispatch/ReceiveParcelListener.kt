package app.dispatch

import com.belvonix.warehouse.network.model.ReceiveParcelResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the receive result to the presenter. A false status goes to onReceiveResponse with the
 * body, a failed call with null.
 */
class ReceiveParcelListener(private val interactor: ReceiveParcelInteractor) : Callback<ReceiveParcelResponse> {
    override fun onFailure(call: Call<ReceiveParcelResponse>, t: Throwable) {
        interactor.presenter.onReceiveResponse(null)
    }

    override fun onResponse(call: Call<ReceiveParcelResponse>, response: Response<ReceiveParcelResponse>) {
        // A null body is not turned into an error here; onReceiveResponse gets null, the same as
        // after a failed call.
        val body = response.body()
        if (body != null && body.status)
            interactor.presenter.onParcelReceived(body)
        else
            interactor.presenter.onReceiveResponse(body)
    }
}
