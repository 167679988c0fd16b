/*
 * Pairs adding a parcel id to an integer suite id with success and error callbacks, plus a helper
 * mapping one SuiteParcelItem list to another.
 */
package app.contract;

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;
import java.util.ArrayList;

public interface SuiteParcelPresenterContract {
    void addParcelToSuite(int suiteId, String parcelId);
    ArrayList<SuiteParcelItem> filterUnplaced(ArrayList<SuiteParcelItem> suiteParcels);
    void onParcelAdded(AddParcelToSuiteResponse response);
    void onAddParcelError(String message);
}
