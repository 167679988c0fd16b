/*
 * Passes the result of a customer search request straight through to a wrapped callback, with no
 * filtering on status or content.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.CustomerSearchResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerSearchCallback implements Callback<CustomerSearchResult> {

    public final Callback<CustomerSearchResult> delegate;

    public CustomerSearchCallback(Callback<CustomerSearchResult> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<CustomerSearchResult> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<CustomerSearchResult> call, Response<CustomerSearchResult> response) {
        // Error statuses such as 4xx and 5xx are still delivered here as responses.
        delegate.onResponse(call, response);
    }
}
