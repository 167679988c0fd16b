/*
 * Forwards each result of a multi-parcel measurement update to a wrapped callback unchanged. The
 * reply is parsed as the same response type used for parcel consolidation.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateConsolidationMeasurementsCallback implements Callback<ConsolidateParcelsResponse> {

    public final Callback<ConsolidateParcelsResponse> delegate;

    public UpdateConsolidationMeasurementsCallback(Callback<ConsolidateParcelsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<ConsolidateParcelsResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ConsolidateParcelsResponse> call, Response<ConsolidateParcelsResponse> response) {
        // Error statuses are forwarded here too, with a null body.
        delegate.onResponse(call, response);
    }
}
