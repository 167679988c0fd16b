package app.warehouse.net;

import com.belvonix.warehouse.network.model.LoginResponse;

import sa.b_2;
import sa.d_2;
import sa.v_2;

/**
 * Pass-through wrapper for login; a rejected login still arrives at delegate.b as a response.
 */
public final class LoginCallback implements d_2<LoginResponse> {

    public final d_2<LoginResponse> delegate;

    public LoginCallback(d_2<LoginResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(b_2<LoginResponse> call, Throwable t) {
        delegate.a(call, t);
    }

    @Override
    public void b(b_2<LoginResponse> call, v_2<LoginResponse> response) {
        delegate.b(call, response);
    }
}
