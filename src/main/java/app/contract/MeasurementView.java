package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelMesurementsResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationMesurementsResponse;

public interface MeasurementView {
    void showLoading();
    void hideLoading();
    void onParcelDimensionsUpdated(UpdateParcelMesurementsResponse response);
    void onDimensionsFailed(String error);
    void onConsolidationUpdated(UpdateConsolidationMesurementsResponse response);
}
