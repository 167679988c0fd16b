package app.warehouse.net;

import com.belvonix.warehouse.network.model.SuiteInfoResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for suite info calls; both outcomes are forwarded to the delegate
 * unchanged.
 */
public final class SuiteInfoCallback implements d_2<SuiteInfoResponse> {

    public final d_2<SuiteInfoResponse> delegate;

    public SuiteInfoCallback(d_2<SuiteInfoResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<SuiteInfoResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<SuiteInfoResponse> call, v_2<SuiteInfoResponse> response) {
        delegate.b(call, response);
    }
}
