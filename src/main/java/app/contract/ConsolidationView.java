/*
 * Declares loading show and hide plus success and error callbacks for consolidation.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;

public interface ConsolidationView {
    void showLoading();
    void hideLoading();
    void onConsolidateSuccess(ConsolidateParcelsResponse response);
    void onConsolidateError(String message);
}
