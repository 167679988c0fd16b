/*
 * Presenter for the consolidation result step. consolidate shows loading and hands the
 * measurements request to the interactor built around this presenter; onError and onConsolidated
 * hide loading and then forward the message or response to the view.
 */
package app.parcel;

import app.contract.ConsolidationResultModel;
import app.contract.ConsolidationResultPresenterContract;
import app.contract.ConsolidationResultView;
import app.dispatch.ConsolidationResultInteractor;

import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

public final class ConsolidationResultPresenter implements ConsolidationResultPresenterContract {
    public final ConsolidationResultView consolidationView;
    public final ConsolidationResultModel consolidationCallbacks;

    public ConsolidationResultPresenter(ConsolidationResultView view) {
        this.consolidationView = view;
        this.consolidationCallbacks = new ConsolidationResultInteractor(this);
    }

    /**
     * Loading is shown before delegating, and each outcome method hides it before updating the
     * view.
     */
    @Override
    public void consolidate(UpdateConsolidationMeasurementsRequest request) {
        this.consolidationView.showLoading();
        this.consolidationCallbacks.updateConsolidationMeasurements(request);
    }

    @Override
    public void onError(String message) {
        this.consolidationView.hideLoading();
        this.consolidationView.showError(message);
    }

    @Override
    public void onConsolidated(ConsolidateParcelsResponse consolidateParcelsResponse) {
        this.consolidationView.hideLoading();
        this.consolidationView.onConsolidated(consolidateParcelsResponse);
    }
}
