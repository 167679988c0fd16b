/*
 * Relays each result of a dispatch request to a wrapped callback without changes or status checks,
 * so both callbacks see the very same call object.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.DispatchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DispatchCallback implements Callback<DispatchResponse> {

    public final Callback<DispatchResponse> delegate;

    public DispatchCallback(Callback<DispatchResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<DispatchResponse> call, Throwable t) {
        // Reached for transport or parsing errors, never for an HTTP error status.
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<DispatchResponse> call, Response<DispatchResponse> response) {
        delegate.onResponse(call, response);
    }
}
