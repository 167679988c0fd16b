/*
 * Declares hiding the loader and showing either the suites or an error.
 */
package app.contract;

import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse;

public interface SuitesDispatchView {
    void hideLoading();
    void showSuites(SuitesHavingParcelsToDispatchResponse response);
    void showError(String message);
}
