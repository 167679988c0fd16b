/*
 * Forwards each result of the suites-with-parcels-to-dispatch request to a wrapped callback
 * unchanged, leaving all status handling to it.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper; unlike the consolidation list wrapper, a 404 here still reaches delegate.onResponse
 * as a normal response.
 */
public final class SuitesHavingParcelsToDispatchCallback implements Callback<SuitesHavingParcelsToDispatchResponse> {

    /**
     * Set once at construction; both outcomes of the call go to this one callback.
     */
    public final Callback<SuitesHavingParcelsToDispatchResponse> delegate;

    public SuitesHavingParcelsToDispatchCallback(Callback<SuitesHavingParcelsToDispatchResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<SuitesHavingParcelsToDispatchResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<SuitesHavingParcelsToDispatchResponse> call,
                  Response<SuitesHavingParcelsToDispatchResponse> response) {
        // Error statuses arrive here with a null body, so the delegate has to check success
        // itself.
        delegate.onResponse(call, response);
    }
}
