/*
 * Declares loading show and hide, an idle state and a customer list display. Both assign callbacks
 * receive the full receive response.
 */
package app.contract;

import com.belvonix.warehouse.network.model.Customer;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;
import java.util.ArrayList;

public interface ReceiveParcelView {
    void showLoading();
    void hideLoading();
    void onIdle();
    void showCustomers(ArrayList<Customer> customers);
    void onParcelAssigned(ReceiveParcelResponse response);
    void onAssignFailed(ReceiveParcelResponse response);
}
