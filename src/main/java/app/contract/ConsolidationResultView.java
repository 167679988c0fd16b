/*
 * Declares loading show and hide, a consolidation result callback and an error display.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;

public interface ConsolidationResultView {
    void showLoading();
    void hideLoading();
    void onConsolidated(ConsolidateParcelsResponse response);
    void showError(String message);
}
