package app.warehouse.net;

import com.belvonix.warehouse.network.model.ParcelInfoResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for parcel info calls; the delegate sees every failure and every response
 * unchanged.
 */
public final class ParcelInfoCallback implements d_2<ParcelInfoResponse> {

    public final d_2<ParcelInfoResponse> delegate;

    public ParcelInfoCallback(d_2<ParcelInfoResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<ParcelInfoResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<ParcelInfoResponse> call, v_2<ParcelInfoResponse> response) {
        delegate.b(call, response);
    }
}
