/*
 * Receives either the loaded parcel list to dispatch or an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ParcelsListToDispatch;

public interface DispatchListPresenter {
    void onParcelsLoaded(ParcelsListToDispatch parcelsListToDispatch);
    void onParcelsError(String message);
}
