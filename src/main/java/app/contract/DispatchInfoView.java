/*
 * Declares seven callbacks: two take a message string, three take no arguments, one takes a
 * dispatch response and one a loaded company dispatch response.
 */
package app.contract;

import com.belvonix.warehouse.network.model.CompanyDispatchResponse;
import com.belvonix.warehouse.network.model.DispatchResponse;

public interface DispatchInfoView {
    void onUnsupportedMessage(String message);
    void onDropSuccess();
    void showPickParcelsError(String message);
    void onUpdateSuccess();
    void onDispatchSuccess(DispatchResponse response);
    void onCompanyLoaded(CompanyDispatchResponse company);
    void onDismiss();
}
