/*
 * Relays the outcome of an add-parcel-to-suite request to another callback without reading or
 * changing it.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper for add-parcel-to-suite calls; every response, whatever its status, reaches
 * delegate.onResponse unchanged.
 */
public final class AddParcelToSuiteCallback implements Callback<AddParcelToSuiteResponse> {

    public final Callback<AddParcelToSuiteResponse> delegate;

    /**
     * A null delegate is accepted here and fails only once a result is delivered.
     */
    public AddParcelToSuiteCallback(Callback<AddParcelToSuiteResponse> delegate) {
        this.delegate = delegate;
    }

    /**
     * Reached when no HTTP response arrives, such as on a network error.
     */
    @Override
    public void onFailure(Call<AddParcelToSuiteResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<AddParcelToSuiteResponse> call, Response<AddParcelToSuiteResponse> response) {
        delegate.onResponse(call, response);
    }
}
