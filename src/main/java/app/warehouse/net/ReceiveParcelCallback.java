/*
 * Forwards each result of a receive-parcel request to a wrapped callback unchanged.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.ReceiveParcelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReceiveParcelCallback implements Callback<ReceiveParcelResponse> {

    /**
     * Set once in the constructor. A null value is accepted there and only throws when a result is
     * delivered.
     */
    public final Callback<ReceiveParcelResponse> delegate;

    public ReceiveParcelCallback(Callback<ReceiveParcelResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<ReceiveParcelResponse> call, Throwable t) {
        // Receives transport and parsing failures only.
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ReceiveParcelResponse> call, Response<ReceiveParcelResponse> response) {
        // Non-success statuses also arrive here, not through onFailure.
        delegate.onResponse(call, response);
    }
}
