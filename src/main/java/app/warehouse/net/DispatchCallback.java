package app.warehouse.net;

import com.belvonix.warehouse.network.model.DispatchResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for dispatch calls; both failure and response are forwarded to the delegate
 * unchanged.
 */
public final class DispatchCallback implements d_2<DispatchResponse> {

    public final d_2<DispatchResponse> delegate;

    public DispatchCallback(d_2<DispatchResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<DispatchResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<DispatchResponse> call, v_2<DispatchResponse> response) {
        delegate.b(call, response);
    }
}
