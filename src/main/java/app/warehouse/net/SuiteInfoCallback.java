/*
 * Passes each result of a suite info lookup to a wrapped callback unchanged; no status code is
 * checked.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.SuiteInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuiteInfoCallback implements Callback<SuiteInfoResponse> {

    public final Callback<SuiteInfoResponse> delegate;

    public SuiteInfoCallback(Callback<SuiteInfoResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<SuiteInfoResponse> call, Throwable t) {
        // Reached only when no response was obtained.
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<SuiteInfoResponse> call, Response<SuiteInfoResponse> response) {
        // Non-2xx responses are delivered here too, with a null body.
        delegate.onResponse(call, response);
    }
}
