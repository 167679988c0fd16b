package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateConsolidationMesurementsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper for consolidation box measurement updates; every response, whatever its
 * status, is forwarded to delegate.onResponse unchanged.
 */
public final class UpdateConsolidationBoxMeasurementsCallback implements Callback<UpdateConsolidationMesurementsResponse> {

    public final Callback<UpdateConsolidationMesurementsResponse> delegate;

    public UpdateConsolidationBoxMeasurementsCallback(Callback<UpdateConsolidationMesurementsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<UpdateConsolidationMesurementsResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<UpdateConsolidationMesurementsResponse> call,
                  Response<UpdateConsolidationMesurementsResponse> response) {
        delegate.onResponse(call, response);
    }
}
