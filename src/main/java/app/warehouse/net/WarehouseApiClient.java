package app.warehouse.net;

import com.belvonix.warehouse.network.model.PickParcelBody;
import com.belvonix.warehouse.network.model.PickParcelResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;

import client.ApiClient;
import retrofit2.Callback;

/**
 * Warehouse API client.
 */
public final class WarehouseApiClient {

    public final WarehouseService api;

    public WarehouseApiClient() {
        // The proxy is bound to this ApiClient's retrofit instance, so its configuration applies
        // to every call made through api.
        this.api = new ApiClient().retrofit.create(WarehouseService.class);
    }

    /**
     * Returns suite info based on ID.
     *
     * @param suiteId ID of the suite.
     * @param callback Call callback.
     */
    public final void getSuiteInfo(
            String suiteId,
            Callback<SuiteInfoResponse> callback
    ) {
        // The caller's callback is wrapped but receives the same outcomes; nothing is returned, so
        // results arrive only through the callback.
        api.getSuiteInfo(suiteId).enqueue(new SuiteInfoCallback(callback));
    }

    /**
     * Picks parcel.
     *
     * @param parcelId Parcel ID.
     * @param body Request body.
     * @param callback Call callback.
     */
    public final void pickParcel(
            String parcelId,
            PickParcelBody body,
            Callback<PickParcelResponse> callback
    ) {
        // Same wrapping as getSuiteInfo; parcelId fills the {parcel_id} path segment.
        api.pickParcel(parcelId, body).enqueue(new PickParcelCallback(callback));
    }
}
