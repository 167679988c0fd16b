package app.warehouse.net;

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for add-parcel-to-suite calls; every response, whatever its status, reaches
 * delegate.b unchanged.
 */
public final class AddParcelToSuiteCallback implements d_2<AddParcelToSuiteResponse> {

    public final d_2<AddParcelToSuiteResponse> delegate;

    public AddParcelToSuiteCallback(d_2<AddParcelToSuiteResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<AddParcelToSuiteResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<AddParcelToSuiteResponse> call, v_2<AddParcelToSuiteResponse> response) {
        delegate.b(call, response);
    }
}
