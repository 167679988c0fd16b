/*
 * Relays the result of a parcel pick request to a wrapped callback without inspecting or altering
 * it.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.PickParcelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PickParcelCallback implements Callback<PickParcelResponse> {

    /**
     * Receives one of the two outcomes per enqueued call, as Retrofit calls only one of them.
     */
    public final Callback<PickParcelResponse> delegate;

    public PickParcelCallback(Callback<PickParcelResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<PickParcelResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<PickParcelResponse> call, Response<PickParcelResponse> response) {
        delegate.onResponse(call, response);
    }
}
