/*
 * Receives either the loaded shipping companies response or an error message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse;

public interface ShippingCompaniesPresenterContract {
    void onShippingCompaniesLoaded(ShippingCompaniesResponse response);
    void onError(String message);
}
