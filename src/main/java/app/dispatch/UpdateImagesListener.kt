/*
 * Turns the image upload result into presenter calls. A 200 response whose body has a true status
 * goes to onImagesUpdated; otherwise onError gets the body message, a fixed size text, or null on
 * failure.
 */
package app.dispatch

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateImagesListener(private val interactor: ParcelImagesInteractor) : Callback<UpdateParcelImagesResponse> {
    override fun onFailure(call: Call<UpdateParcelImagesResponse>, t: Throwable) {
        // A transport failure, unlike a non-200 code, reaches onError with null.
        interactor.presenter.onError(null)
    }

    override fun onResponse(call: Call<UpdateParcelImagesResponse>, response: Response<UpdateParcelImagesResponse>) {

        // HTTP status code of the raw response; any other code is reported as an oversized upload
        if(response.raw().code == 200) {
            val body = response.body()!!
            if (body.status)
                interactor.presenter.onImagesUpdated(body)
            else
                interactor.presenter.onError(body.message)
        }
        else{
            interactor.presenter.onError("413 Request Entity Too Large")
        }
    }
}
