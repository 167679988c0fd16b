/*
 * Sits between a parcel consolidation request and the caller's callback, adding no behaviour of
 * its own.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper: failures go to delegate.onFailure and every received response, whatever its
 * status, goes to delegate.onResponse unchanged.
 */
public final class ConsolidateParcelsCallback implements Callback<ConsolidateParcelsResponse> {

    /**
     * Set once at construction and never replaced, so every result of the call goes to the same
     * callback.
     */
    public final Callback<ConsolidateParcelsResponse> delegate;

    public ConsolidateParcelsCallback(Callback<ConsolidateParcelsResponse> delegate) {
        this.delegate = delegate;
    }

    /**
     * Network errors and response body conversion errors arrive here.
     */
    @Override
    public void onFailure(Call<ConsolidateParcelsResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ConsolidateParcelsResponse> call, Response<ConsolidateParcelsResponse> response) {
        delegate.onResponse(call, response);
    }
}
