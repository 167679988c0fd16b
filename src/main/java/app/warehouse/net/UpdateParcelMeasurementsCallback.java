/*
 * Passes each result of a single parcel's measurement update to a wrapped callback, with no status
 * filtering or changes.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateParcelMeasurementsCallback implements Callback<UpdateParcelMeasurementsResponse> {

    public final Callback<UpdateParcelMeasurementsResponse> delegate;

    public UpdateParcelMeasurementsCallback(Callback<UpdateParcelMeasurementsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<UpdateParcelMeasurementsResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<UpdateParcelMeasurementsResponse> call, Response<UpdateParcelMeasurementsResponse> response) {
        // A rejected update still arrives here as a response, with a null body and the server's
        // reply in its error body.
        delegate.onResponse(call, response);
    }
}
