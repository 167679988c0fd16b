/*
 * Forwards suites that have parcels to dispatch, or an error message, from the loader built around
 * this presenter to the view, hiding loading first in both cases.
 */
package app.parcel;

import app.contract.SuitesDispatchModel;
import app.contract.SuitesDispatchPresenterContract;
import app.contract.SuitesDispatchView;

import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse;

import app.dispatch.SuitesHavingParcelsLoader;

public final class SuitesDispatchPresenter implements SuitesDispatchPresenterContract {
    public final SuitesDispatchView suitesView;
    public final SuitesDispatchModel suitesCallbacks;

    public SuitesDispatchPresenter(SuitesDispatchView view) {
        this.suitesView = view;
        this.suitesCallbacks = new SuitesHavingParcelsLoader(this);
    }

    @Override
    public void onSuitesLoaded(SuitesHavingParcelsToDispatchResponse suitesHavingParcelsToDispatchResponse) {
        this.suitesView.hideLoading();
        this.suitesView.showSuites(suitesHavingParcelsToDispatchResponse);
    }

    /**
     * Same hide-then-show order as on success.
     */
    @Override
    public void onError(String message) {
        this.suitesView.hideLoading();
        this.suitesView.showError(message);
    }
}
