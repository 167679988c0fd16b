package app.warehouse.net;

import com.belvonix.warehouse.network.model.PickParcelResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for pick-parcel calls; failures and all responses reach the delegate
 * unchanged.
 */
public final class PickParcelCallback implements d_2<PickParcelResponse> {

    public final d_2<PickParcelResponse> delegate;

    public PickParcelCallback(d_2<PickParcelResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<PickParcelResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<PickParcelResponse> call, v_2<PickParcelResponse> response) {
        delegate.b(call, response);
    }
}
