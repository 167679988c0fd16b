package app.warehouse.net;

import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Unlike the other wrappers, this one turns a 404 response into a failure.
 */
public final class SuitesHavingConsolidationCallback implements d_2<SuitesHavingConsolidationResponse> {

    public final d_2<SuitesHavingConsolidationResponse> delegate;

    public SuitesHavingConsolidationCallback(d_2<SuitesHavingConsolidationResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<SuitesHavingConsolidationResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<SuitesHavingConsolidationResponse> call,
                  v_2<SuitesHavingConsolidationResponse> response) {
        // A 404 status is reported as a failure.
        switch (response.a.e) {
            case 404:
                delegate.a(call, new Throwable("Error 404"));
                break;
            default:
                delegate.b(call, response);
        }
    }
}
