/*
 * Takes measurement update outcomes from the interactor built around this presenter. For a parcel
 * result, a consolidation box result or an error, it hides loading and forwards the response or
 * message to the matching view method.
 */
package app.parcel;

import app.contract.MeasurementModel;
import app.contract.MeasurementPresenterContract;
import app.contract.MeasurementView;
import app.dispatch.MeasurementInteractor;

import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse;

public final class MeasurementPresenter implements MeasurementPresenterContract {
    public final MeasurementView measurementView;
    public final MeasurementModel measurementCallbacks;

    public MeasurementPresenter(MeasurementView view) {
        this.measurementView = view;
        this.measurementCallbacks = new MeasurementInteractor(this);
    }

    @Override
    public void onParcelMeasurementsUpdated(UpdateParcelMeasurementsResponse response) {
        this.measurementView.hideLoading();
        this.measurementView.onParcelDimensionsUpdated(response);
    }

    @Override
    public void onConsolidationMeasurementsUpdated(UpdateConsolidationBoxMeasurementsResponse response) {
        this.measurementView.hideLoading();
        this.measurementView.onConsolidationUpdated(response);
    }

    /**
     * Both kinds of update share this error path, so the view gets onDimensionsFailed for either.
     */
    @Override
    public void onError(String message) {
        this.measurementView.hideLoading();
        this.measurementView.onDimensionsFailed(message);
    }
}
