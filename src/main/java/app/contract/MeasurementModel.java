/*
 * Declares one call sending a parcel measurements update for an id.
 */
package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsRequest;

public interface MeasurementModel {
    void updateMeasurements(String id, UpdateParcelMeasurementsRequest request);
}
