/*
 * Forwards dispatchable parcel lists and error messages from the interactor built around this
 * presenter straight to the view, with no loading handling.
 */
package app.parcel;

import app.contract.DispatchListModel;
import app.contract.DispatchListPresenter;
import app.contract.DispatchListView;
import app.dispatch.DispatchListInteractor;

import com.belvonix.warehouse.network.model.ParcelsListToDispatch;

public final class DispatchPresenter implements DispatchListPresenter {
    public final DispatchListView dispatchView;
    public final DispatchListModel dispatchCallbacks;

    public DispatchPresenter(DispatchListView view) {
        this.dispatchView = view;
        this.dispatchCallbacks = new DispatchListInteractor(this);
    }

    @Override
    public void onParcelsLoaded(ParcelsListToDispatch parcelsListToDispatch) {
        this.dispatchView.showParcels(parcelsListToDispatch);
    }

    @Override
    public void onParcelsError(String message) {
        this.dispatchView.showError(message);
    }
}
