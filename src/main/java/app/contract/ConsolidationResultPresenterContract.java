/*
 * Pairs a request taking a measurements update with callbacks for the consolidation response and
 * for an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

public interface ConsolidationResultPresenterContract {
    void consolidate(UpdateConsolidationMeasurementsRequest request);
    void onConsolidated(ConsolidateParcelsResponse response);
    void onError(String message);
}
