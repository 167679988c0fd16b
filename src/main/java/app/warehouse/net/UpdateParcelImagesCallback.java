/*
 * Relays the result of a parcel image upload to a wrapped callback without inspecting it.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateParcelImagesCallback implements Callback<UpdateParcelImagesResponse> {

    public final Callback<UpdateParcelImagesResponse> delegate;

    public UpdateParcelImagesCallback(Callback<UpdateParcelImagesResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<UpdateParcelImagesResponse> call, Throwable t) {
        // An upload that fails before any response, such as on a dropped connection, ends here; a
        // rejected upload arrives at onResponse.
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<UpdateParcelImagesResponse> call, Response<UpdateParcelImagesResponse> response) {
        delegate.onResponse(call, response);
    }
}
