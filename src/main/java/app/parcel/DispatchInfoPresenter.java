/*
 * Presenter for dispatch info. loadCompanyDispatch fetches a company's parcels and dispatchParcels
 * submits a list of parcel ids, each through a fresh WarehouseApiClient and a listener wrapping
 * the shared DispatchInfoInteractor. The view's onDismiss runs before each request. Each of the
 * four result methods first calls onUpdateSuccess, then hands the response or message to the
 * matching view method.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;
import app.contract.DispatchInfoPresenterContract;
import app.contract.DispatchInfoView;
import app.dispatch.CompanyDispatchListener;
import app.dispatch.DispatchInfoInteractor;
import app.dispatch.DispatchListener;
import app.warehouse.net.CompanyDispatchCallback;
import app.warehouse.net.DispatchCallback;
import app.warehouse.net.WarehouseApiClient;

import com.belvonix.warehouse.network.model.CompanyDispatchResponse;
import com.belvonix.warehouse.network.model.DispatchRequest;
import com.belvonix.warehouse.network.model.DispatchResponse;

import java.util.ArrayList;

public final class DispatchInfoPresenter implements DispatchInfoPresenterContract {
    public final DispatchInfoView dispatchInfoView;
    public final DispatchInfoInteractor dispatchInfoCallbacks;

    public DispatchInfoPresenter(DispatchInfoView view) {
        this.dispatchInfoView = view;
        this.dispatchInfoCallbacks = new DispatchInfoInteractor(this);
    }

    /**
     * Company and dispatch errors both go to showPickParcelsError, so the view gets the same call
     * for either failure.
     */
    @Override
    public void onCompanyDispatchError(String message) {
        this.dispatchInfoView.onUpdateSuccess();
        this.dispatchInfoView.showPickParcelsError(message);
    }

    @Override
    public void onDispatchError(String message) {
        this.dispatchInfoView.onUpdateSuccess();
        this.dispatchInfoView.showPickParcelsError(message);
    }

    @Override
    public void onCompanyDispatchLoaded(CompanyDispatchResponse companyDispatchResponse) {
        this.dispatchInfoView.onUpdateSuccess();
        this.dispatchInfoView.onCompanyLoaded(companyDispatchResponse);
    }

    @Override
    public void onDispatched(DispatchResponse dispatchResponse) {
        this.dispatchInfoView.onUpdateSuccess();
        this.dispatchInfoView.onDispatchSuccess(dispatchResponse);
    }

    /**
     * The Kotlin check throws before any view or network work if companyId is null.
     */
    @Override
    public void loadCompanyDispatch(String companyId) {
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        this.dispatchInfoView.onDismiss();
        WarehouseApiClient client = new WarehouseApiClient();
        CompanyDispatchListener listener = new CompanyDispatchListener(this.dispatchInfoCallbacks);
        client.api.getCompanyDispatchParcels(companyId).enqueue(new CompanyDispatchCallback(listener));
    }

    @Override
    public void dispatchParcels(ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.dispatchInfoView.onDismiss();
        // The id list goes straight into the request; an empty list is still sent.
        DispatchRequest dispatchRequest = new DispatchRequest(list);
        WarehouseApiClient client = new WarehouseApiClient();
        DispatchListener listener = new DispatchListener(this.dispatchInfoCallbacks);
        client.api.dispatch(dispatchRequest).enqueue(new DispatchCallback(listener));
    }
}
