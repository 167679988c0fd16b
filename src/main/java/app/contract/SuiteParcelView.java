/*
 * Declares loading dismissal plus add success and drop failure callbacks.
 */
package app.contract;

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse;

public interface SuiteParcelView {
    void dismissLoading();
    void onParcelAdded(AddParcelToSuiteResponse response);
    void onDropFailed(String message);
}
