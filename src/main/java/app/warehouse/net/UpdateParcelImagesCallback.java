package app.warehouse.net;

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for parcel image uploads; failures and all responses reach the delegate
 * unchanged.
 */
public final class UpdateParcelImagesCallback implements d_2<UpdateParcelImagesResponse> {

    public final d_2<UpdateParcelImagesResponse> delegate;

    public UpdateParcelImagesCallback(d_2<UpdateParcelImagesResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<UpdateParcelImagesResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<UpdateParcelImagesResponse> call, v_2<UpdateParcelImagesResponse> response) {
        delegate.b(call, response);
    }
}
