package app.warehouse.net;

import com.belvonix.warehouse.network.model.CompanyDispatchResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for company dispatch lookups; failures and all responses are forwarded to
 * the delegate unchanged.
 */
public final class CompanyDispatchCallback implements d_2<CompanyDispatchResponse> {

    public final d_2<CompanyDispatchResponse> delegate;

    public CompanyDispatchCallback(d_2<CompanyDispatchResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<CompanyDispatchResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<CompanyDispatchResponse> call, v_2<CompanyDispatchResponse> response) {
        delegate.b(call, response);
    }
}
