/*
 * Declares loading show and hide plus display of suites or an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;

public interface SuitesListView {
    void showLoading();
    void hideLoading();
    void showSuites(SuitesHavingConsolidationResponse response);
    void showError(String message);
}
