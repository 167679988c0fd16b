package app.warehouse.net;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper: failures go to delegate.a and every received response, whatever its
 * status, goes to delegate.b unchanged.
 */
public final class ConsolidateParcelsCallback implements d_2<ConsolidateParcelsResponse> {

    public final d_2<ConsolidateParcelsResponse> delegate;

    public ConsolidateParcelsCallback(d_2<ConsolidateParcelsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<ConsolidateParcelsResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<ConsolidateParcelsResponse> call, v_2<ConsolidateParcelsResponse> response) {
        delegate.b(call, response);
    }
}
