/*
 * Handles receiving parcels. searchCustomers and receiveParcel each enqueue a call on a fresh
 * WarehouseApiClient, with a listener wrapping the shared interactor that holds this presenter.
 * The result methods forward to the view: customers to showCustomers, a received parcel to
 * onParcelAssigned, onReceiveResponse to onAssignFailed, and an empty result to onIdle.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;
import app.contract.AssignParcelPresenter;
import app.contract.ReceiveParcelView;
import app.dispatch.CustomerSearchListener;
import app.dispatch.ReceiveParcelInteractor;
import app.dispatch.ReceiveParcelListener;
import app.warehouse.net.ReceiveParcelCallback;
import app.warehouse.net.CustomerSearchCallback;
import app.warehouse.net.WarehouseApiClient;

import com.belvonix.warehouse.network.model.Customer;
import com.belvonix.warehouse.network.model.ReceiveParcelRequest;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;

import java.util.ArrayList;

public final class ParcelReceivePresenter implements AssignParcelPresenter {
    public final ReceiveParcelView receiveView;
    public final ReceiveParcelInteractor receiveCallbacks;

    public ParcelReceivePresenter(ReceiveParcelView view) {
        this.receiveView = view;
        this.receiveCallbacks = new ReceiveParcelInteractor(this);
    }

    @Override
    public void searchCustomers(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // A search shows no loading indicator, unlike receiveParcel.
        WarehouseApiClient client = new WarehouseApiClient();
        CustomerSearchListener listener = new CustomerSearchListener(this.receiveCallbacks);
        client.api.searchCustomers(query).enqueue(new CustomerSearchCallback(listener));
    }

    @Override
    public void receiveParcel(String userPin, String barcode, boolean canConsolidate) {
        Intrinsics.checkNotNullParameter(userPin, "userPin");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        // The request takes barcode first and then userPin, the reverse of this method's parameter
        // order; swapping them would send the pin as the barcode. Both null checks run before
        // loading is shown.
        ReceiveParcelRequest receiveParcelReq = new ReceiveParcelRequest(barcode, userPin, canConsolidate);
        this.receiveView.showLoading();
        WarehouseApiClient client = new WarehouseApiClient();
        ReceiveParcelListener listener = new ReceiveParcelListener(this.receiveCallbacks);
        client.api.receiveParcel(receiveParcelReq).enqueue(new ReceiveParcelCallback(listener));
    }

    @Override
    public void onCustomersLoaded(ArrayList<Customer> customers) {
        Intrinsics.checkNotNullParameter(customers, "customers");
        this.receiveView.showCustomers(customers);
    }

    @Override
    public void onParcelReceived(ReceiveParcelResponse receiveParcelResponse) {
        this.receiveView.onParcelAssigned(receiveParcelResponse);
    }

    @Override
    public void onReceiveResponse(ReceiveParcelResponse receiveParcelResponse) {
        this.receiveView.onAssignFailed(receiveParcelResponse);
    }

    @Override
    public void onEmptyResult() {
        this.receiveView.onIdle();
    }
}
