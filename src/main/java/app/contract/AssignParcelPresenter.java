/*
 * Pairs a customer search and a parcel receive request with callbacks for loaded customers, a
 * received parcel, a receive response and an empty result.
 */
package app.contract;

import com.belvonix.warehouse.network.model.Customer;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;
import java.util.ArrayList;

public interface AssignParcelPresenter {
    void searchCustomers(String query);
    void receiveParcel(String userPin, String barcode, boolean canConsolidate);
    void onCustomersLoaded(ArrayList<Customer> customers);
    void onParcelReceived(ReceiveParcelResponse response);
    void onReceiveResponse(ReceiveParcelResponse response);
    void onEmptyResult();
}
