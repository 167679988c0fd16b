package app.warehouse.net;

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for shipping company lookups; failures and all responses reach the delegate
 * unchanged.
 */
public final class ShippingCompaniesCallback implements d_2<ShippingCompaniesResponse> {

    public final d_2<ShippingCompaniesResponse> delegate;

    public ShippingCompaniesCallback(d_2<ShippingCompaniesResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<ShippingCompaniesResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<ShippingCompaniesResponse> call, v_2<ShippingCompaniesResponse> response) {
        delegate.b(call, response);
    }
}
