package app.warehouse.net;

import com.belvonix.warehouse.network.model.CustomerSearchResult;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for customer search; failures and all responses reach the delegate
 * unchanged.
 */
public final class CustomerSearchCallback implements d_2<CustomerSearchResult> {

    public final d_2<CustomerSearchResult> delegate;

    public CustomerSearchCallback(d_2<CustomerSearchResult> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<CustomerSearchResult> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<CustomerSearchResult> call, v_2<CustomerSearchResult> response) {
        delegate.b(call, response);
    }
}
