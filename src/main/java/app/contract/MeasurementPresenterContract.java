/*
 * Receives one of two success results, for a parcel or a consolidation box measurements update, or
 * an error message shared by both.
 */
package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;

public interface MeasurementPresenterContract {
    void onParcelMeasurementsUpdated(UpdateParcelMeasurementsResponse response);
    void onConsolidationMeasurementsUpdated(UpdateConsolidationBoxMeasurementsResponse response);
    void onError(String message);
}
