package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateParcelMesurementsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper for parcel measurement updates; failures and all responses reach the
 * delegate unchanged.
 */
public final class UpdateParcelMeasurementsCallback implements Callback<UpdateParcelMesurementsResponse> {

    public final Callback<UpdateParcelMesurementsResponse> delegate;

    public UpdateParcelMeasurementsCallback(Callback<UpdateParcelMesurementsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<UpdateParcelMesurementsResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<UpdateParcelMesurementsResponse> call, Response<UpdateParcelMesurementsResponse> response) {
        delegate.onResponse(call, response);
    }
}
