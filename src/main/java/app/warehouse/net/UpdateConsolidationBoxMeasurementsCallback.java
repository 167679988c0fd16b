/*
 * Connects a consolidation box measurement update to the caller's callback, adding no logic,
 * retries or status mapping.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper for consolidation box measurement updates; every response, whatever its
 * status, is forwarded to delegate.onResponse unchanged.
 */
public final class UpdateConsolidationBoxMeasurementsCallback implements Callback<UpdateConsolidationBoxMeasurementsResponse> {

    /**
     * Fixed at construction. A null value is not rejected and would only throw once Retrofit
     * delivers a result.
     */
    public final Callback<UpdateConsolidationBoxMeasurementsResponse> delegate;

    public UpdateConsolidationBoxMeasurementsCallback(Callback<UpdateConsolidationBoxMeasurementsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<UpdateConsolidationBoxMeasurementsResponse> call, Throwable t) {
        // Called for network and response parsing errors; an HTTP error status goes to onResponse
        // instead.
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<UpdateConsolidationBoxMeasurementsResponse> call,
                  Response<UpdateConsolidationBoxMeasurementsResponse> response) {
        delegate.onResponse(call, response);
    }
}
