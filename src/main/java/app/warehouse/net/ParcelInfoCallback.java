/*
 * Forwards each result of a parcel info lookup to a wrapped callback with no status filtering.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.ParcelInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParcelInfoCallback implements Callback<ParcelInfoResponse> {

    public final Callback<ParcelInfoResponse> delegate;

    public ParcelInfoCallback(Callback<ParcelInfoResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<ParcelInfoResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ParcelInfoResponse> call, Response<ParcelInfoResponse> response) {
        // An error status still arrives here as a response, so the delegate has to check whether
        // it succeeded.
        delegate.onResponse(call, response);
    }
}
