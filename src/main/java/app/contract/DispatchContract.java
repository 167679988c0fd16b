/*
 * Declares retry and cancel actions plus callbacks for a companies response or an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse;

public interface DispatchContract {
    void onRetry();
    void showCompanies(ShippingCompaniesResponse companiesResponse);
    void onCancel();
    void showCompaniesError(String message);
}
