package app.warehouse.net;

import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper; unlike the consolidation list wrapper, a 404 here still reaches delegate.b
 * as a normal response.
 */
public final class SuitesHavingParcelsToDispatchCallback implements d_2<SuitesHavingParcelsToDispatchResponse> {

    public final d_2<SuitesHavingParcelsToDispatchResponse> delegate;

    public SuitesHavingParcelsToDispatchCallback(d_2<SuitesHavingParcelsToDispatchResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<SuitesHavingParcelsToDispatchResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<SuitesHavingParcelsToDispatchResponse> call,
                  v_2<SuitesHavingParcelsToDispatchResponse> response) {
        delegate.b(call, response);
    }
}
