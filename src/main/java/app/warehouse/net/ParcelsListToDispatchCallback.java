package app.warehouse.net;

import com.belvonix.warehouse.network.model.ParcelsListToDispatch;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for the dispatch list; failures go to delegate.a, every response to
 * delegate.b, with no status filtering.
 */
public final class ParcelsListToDispatchCallback implements d_2<ParcelsListToDispatch> {

    public final d_2<ParcelsListToDispatch> delegate;

    public ParcelsListToDispatchCallback(d_2<ParcelsListToDispatch> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<ParcelsListToDispatch> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<ParcelsListToDispatch> call, v_2<ParcelsListToDispatch> response) {
        delegate.b(call, response);
    }
}
