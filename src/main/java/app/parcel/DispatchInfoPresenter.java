package app.parcel;

import app.checks.Checks;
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
import java.util.Objects;

/**
 * Presenter for loading a company's dispatch data and dispatching parcels.
 */
public final class DispatchInfoPresenter implements DispatchInfoPresenterContract {
    public final DispatchInfoView dispatchInfoView;
    public final DispatchInfoInteractor dispatchInfoCallbacks;

    public DispatchInfoPresenter(DispatchInfoView view) {
        this.dispatchInfoView = view;
        this.dispatchInfoCallbacks = new DispatchInfoInteractor(this);
    }

    @Override
    public void onCompanyDispatchError(String str) {
        this.dispatchInfoView.hideLoading();
        this.dispatchInfoView.showCompanyDispatchError(str);
    }

    @Override
    public void onDispatchError(String str) {
        this.dispatchInfoView.hideLoading();
        this.dispatchInfoView.showDispatchError(str);
    }

    @Override
    public void onCompanyDispatchLoaded(CompanyDispatchResponse companyDispatchResponse) {
        this.dispatchInfoView.hideLoading();
        this.dispatchInfoView.showCompanyDispatch(companyDispatchResponse);
    }

    @Override
    public void onDispatched(DispatchResponse dispatchResponse) {
        this.dispatchInfoView.hideLoading();
        this.dispatchInfoView.showDispatched(dispatchResponse);
    }

    @Override
    public void loadCompanyDispatch(String str) {
        Checks.checkParameterNotNull(str, "companyId");
        // Loading is shown before the request; each result callback hides it.
        this.dispatchInfoView.showLoading();
        DispatchInfoInteractor interactor = this.dispatchInfoCallbacks;
        Objects.requireNonNull(interactor);
        Checks.checkParameterNotNull(str, "companyId");
        WarehouseApiClient client = new WarehouseApiClient();
        CompanyDispatchListener listener = new CompanyDispatchListener(interactor);
        Checks.checkParameterNotNull(str, "companyId");
        Checks.checkParameterNotNull(listener, "callback");
        // The call is asynchronous; the outcome returns through onCompanyDispatchLoaded or
        // onCompanyDispatchError.
        client.api.getCompanyDispatch(str).enqueue(new CompanyDispatchCallback(listener));
    }

    @Override
    public void dispatchParcels(ArrayList<String> arrayList) {
        Checks.checkParameterNotNull(arrayList, "list");
        this.dispatchInfoView.showLoading();
        // The given list is wrapped as-is into the request; an empty list is still sent.
        DispatchRequest dispatchRequest = new DispatchRequest(arrayList);
        DispatchInfoInteractor interactor = this.dispatchInfoCallbacks;
        Objects.requireNonNull(interactor);
        Checks.checkParameterNotNull(dispatchRequest, "request");
        WarehouseApiClient client = new WarehouseApiClient();
        DispatchListener listener = new DispatchListener(interactor);
        Checks.checkParameterNotNull(dispatchRequest, "requst");
        Checks.checkParameterNotNull(listener, "callback");
        client.api.dispatchParcels(dispatchRequest).enqueue(new DispatchCallback(listener));
    }
}
