/*
 * Receives either the suites-with-parcels-to-dispatch response or an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse;

public interface SuitesDispatchPresenterContract {
    void onSuitesLoaded(SuitesHavingParcelsToDispatchResponse response);
    void onError(String message);
}
