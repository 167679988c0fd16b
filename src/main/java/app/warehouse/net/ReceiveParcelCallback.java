package app.warehouse.net;

import com.belvonix.warehouse.network.model.ReceiveParcelResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Forwards both outcomes to the delegate unchanged, so the delegate alone decides how
 * receive-parcel results and failures are handled.
 */
public final class ReceiveParcelCallback implements d_2<ReceiveParcelResponse> {

    public final d_2<ReceiveParcelResponse> delegate;

    public ReceiveParcelCallback(d_2<ReceiveParcelResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<ReceiveParcelResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<ReceiveParcelResponse> call, v_2<ReceiveParcelResponse> response) {
        // Non-success statuses also arrive here, not through a.
        delegate.b(call, response);
    }
}
