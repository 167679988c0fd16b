/*
 * Declares one helper that derives a SuiteParcelItem list from a whole suite response.
 */
package app.contract;

import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;
import java.util.ArrayList;

public interface ConsolidationRequiredPresenterContract {
    ArrayList<SuiteParcelItem> filterConsolidationRequired(SuiteInfoResponse suite);
}
