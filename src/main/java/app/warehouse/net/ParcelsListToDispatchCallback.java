package app.warehouse.net;

import com.belvonix.warehouse.network.model.ParcelsListToDispatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pass-through wrapper for the dispatch list; failures go to delegate.onFailure, every response to
 * delegate.onResponse, with no status filtering.
 */
public final class ParcelsListToDispatchCallback implements Callback<ParcelsListToDispatch> {

    public final Callback<ParcelsListToDispatch> delegate;

    public ParcelsListToDispatchCallback(Callback<ParcelsListToDispatch> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<ParcelsListToDispatch> call, Throwable t) {
        delegate.onFailure(call, t);
    }

    @Override
    public void onResponse(Call<ParcelsListToDispatch> call, Response<ParcelsListToDispatch> response) {
        delegate.onResponse(call, response);
    }
}
