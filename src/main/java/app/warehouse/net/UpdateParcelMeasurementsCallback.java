package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateParcelMesurementsResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for parcel measurement updates; failures and all responses reach the
 * delegate unchanged.
 */
public final class UpdateParcelMeasurementsCallback implements d_2<UpdateParcelMesurementsResponse> {

    public final d_2<UpdateParcelMesurementsResponse> delegate;

    public UpdateParcelMeasurementsCallback(d_2<UpdateParcelMesurementsResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<UpdateParcelMesurementsResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<UpdateParcelMesurementsResponse> call, v_2<UpdateParcelMesurementsResponse> response) {
        delegate.b(call, response);
    }
}
