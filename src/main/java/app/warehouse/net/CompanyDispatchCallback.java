/*
 * Forwards each result of a company dispatch-parcels request, success or failure, to a wrapped
 * callback unchanged. No status code is checked, so HTTP errors reach onResponse.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.CompanyDispatchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CompanyDispatchCallback implements Callback<CompanyDispatchResponse> {

    /**
     * Receives every forwarded result; set once in the constructor.
     */
    public final Callback<CompanyDispatchResponse> delegate;

    public CompanyDispatchCallback(Callback<CompanyDispatchResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<CompanyDispatchResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<CompanyDispatchResponse> call, Response<CompanyDispatchResponse> response) {
        delegate.onResponse(call, response);
    }
}
