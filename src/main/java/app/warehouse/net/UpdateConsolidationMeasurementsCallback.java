package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateConsolidationMesurementsResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for consolidation box measurement updates; every response, whatever its
 * status, is forwarded to delegate.b unchanged.
 */
public final class UpdateConsolidationMeasurementsCallback implements d_2<UpdateConsolidationMesurementsResponse> {

    public final d_2<UpdateConsolidationMesurementsResponse> delegate;

    public UpdateConsolidationMeasurementsCallback(d_2<UpdateConsolidationMesurementsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<UpdateConsolidationMesurementsResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<UpdateConsolidationMesurementsResponse> call,
                  v_2<UpdateConsolidationMesurementsResponse> response) {
        delegate.b(call, response);
    }
}
