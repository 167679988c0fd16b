/*
 * Pairs an argumentless suites load with success and error message callbacks.
 */
package app.contract;

import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;

public interface SuitesListPresenter {
    void loadSuites();
    void onSuitesLoaded(SuitesHavingConsolidationResponse response);
    void onError(String message);
}
