package app.dispatch

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Reports the image update result. Only an HTTP 200 response has its body's status flag checked.
 */
class UpdateParcelImagesCallback(private val presenter: UpdateParcelImagesPresenter) : d_2<UpdateParcelImagesResponse> {
    override fun a(call: b_2<UpdateParcelImagesResponse>, t: Throwable) {
        presenter.view.showParcelImagesError(null)
    }

    override fun b(call: b_2<UpdateParcelImagesResponse>, response: v_2<UpdateParcelImagesResponse>) {

        // HTTP status code of the raw response; any other code is reported as an oversized upload
        if(response.a.e == 200) {
            // The body is read only on HTTP 200, so error codes never need a parsed body.
            val response5 = response.b
            if (response5.status)
                presenter.view.showParcelImages(response5)
            else
                presenter.view.showParcelImagesError(response5.message)
        }
        else{
            // Every code other than 200 shows this fixed message, whatever the real cause was.
            presenter.view.showParcelImagesError("413 Request Entity Too Large")
        }
    }
}
