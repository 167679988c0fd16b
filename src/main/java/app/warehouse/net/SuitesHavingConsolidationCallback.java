/*
 * Relays results of the suites-with-consolidation list request to a wrapped callback. A 404 reply
 * is turned into a failure, so it reaches the delegate's onFailure path instead of onResponse.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuitesHavingConsolidationCallback implements Callback<SuitesHavingConsolidationResponse> {

    public final Callback<SuitesHavingConsolidationResponse> delegate;

    public SuitesHavingConsolidationCallback(Callback<SuitesHavingConsolidationResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<SuitesHavingConsolidationResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<SuitesHavingConsolidationResponse> call,
                  Response<SuitesHavingConsolidationResponse> response) {
        // A 404 status is reported as a failure.
        switch (response.raw().code()) {
            case 404:
                // The new Throwable carries only the message "Error 404"; the response and its
                // error body are not passed on.
                delegate.onFailure(call, new Throwable("Error 404"));
                break;
            // Every other code, including other error statuses such as 500, reaches onResponse
            // unchanged.
            default:
                delegate.onResponse(call, response);
        }
    }
}
