package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelMesurementsResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationMesurementsResponse;

public interface MeasurementPresenterContract {
    void onParcelMeasurementsUpdated(UpdateParcelMesurementsResponse response);
    void onConsolidationMeasurementsUpdated(UpdateConsolidationMesurementsResponse response);
    void onError(String message);
}
