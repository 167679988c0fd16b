/*
 * Shows either a parcel list to dispatch or an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ParcelsListToDispatch;

public interface DispatchListView {
    void showParcels(ParcelsListToDispatch listToDispatch);
    void showError(String message);
}
