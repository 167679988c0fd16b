/*
 * Declares one void method taking a consolidation measurements update request, returning no
 * result.
 */
package app.contract;

import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

public interface ConsolidationResultModel {
    void updateConsolidationMeasurements(UpdateConsolidationMeasurementsRequest request);
}
