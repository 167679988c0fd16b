/*
 * Hands each login result to a wrapped callback unchanged, leaving that callback to decide whether
 * the credentials were accepted.
 */
package app.warehouse.net;

import com.belvonix.warehouse.network.model.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper for login; a rejected login still arrives at delegate.onResponse as a response.
 */
public final class LoginCallback implements Callback<LoginResponse> {

    public final Callback<LoginResponse> delegate;

    public LoginCallback(Callback<LoginResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // The delegate sees onFailure only when no response is obtained, such as on a connection
        // failure.
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        delegate.onResponse(call, response);
    }
}
