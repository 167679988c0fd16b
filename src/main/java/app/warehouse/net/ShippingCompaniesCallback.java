/*
 * Relays the result of the shipping companies request to a wrapped callback, leaving status
 * handling to it.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShippingCompaniesCallback implements Callback<ShippingCompaniesResponse> {

    public final Callback<ShippingCompaniesResponse> delegate;

    public ShippingCompaniesCallback(Callback<ShippingCompaniesResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<ShippingCompaniesResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ShippingCompaniesResponse> call, Response<ShippingCompaniesResponse> response) {
        // Every status, including error codes, is forwarded here. For an error code the delegate
        // sees a null body and an error body instead.
        delegate.onResponse(call, response);
    }
}
