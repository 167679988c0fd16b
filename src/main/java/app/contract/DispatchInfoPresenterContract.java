/*
 * Pairs loading a company's dispatch by id, and dispatching a list of strings, with separate
 * success and error callbacks for each request.
 */
package app.contract;

import com.belvonix.warehouse.network.model.CompanyDispatchResponse;
import com.belvonix.warehouse.network.model.DispatchResponse;
import java.util.ArrayList;

public interface DispatchInfoPresenterContract {
    void loadCompanyDispatch(String companyId);
    void dispatchParcels(ArrayList<String> list);
    void onCompanyDispatchLoaded(CompanyDispatchResponse response);
    void onCompanyDispatchError(String message);
    void onDispatched(DispatchResponse response);
    void onDispatchError(String message);
}
