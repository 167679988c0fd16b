package app.dispatch

import com.belvonix.warehouse.network.model.DispatchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the dispatch result to the presenter. A false status flag sends the server's message to
 * onDispatchError.
 */
class DispatchListener(private val interactor: DispatchInfoInteractor) : Callback<DispatchResponse> {
    /**
     * The throwable is dropped. The presenter only gets a null message.
     */
    override fun onFailure(call: Call<DispatchResponse>, t: Throwable) {
        interactor.presenter.onDispatchError(null)
    }

    override fun onResponse(call: Call<DispatchResponse>, response: Response<DispatchResponse>) {
        // An HTTP error status leaves body null, so it reaches onDispatchError without a message.
        val body = response.body() ?: return interactor.presenter.onDispatchError(null)
        if (body.status)
            interactor.presenter.onDispatched(body)
        else
            interactor.presenter.onDispatchError(body.message)
    }
}
