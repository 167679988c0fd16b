/*
 * Declares loading show and hide, success callbacks for parcel and consolidation box measurement
 * updates, and one failure callback taking an error string.
 */
package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;

public interface MeasurementView {
    void showLoading();
    void hideLoading();
    void onParcelDimensionsUpdated(UpdateParcelMeasurementsResponse response);
    void onDimensionsFailed(String error);
    void onConsolidationUpdated(UpdateConsolidationBoxMeasurementsResponse response);
}
