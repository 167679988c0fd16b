/*
 * Declares one helper mapping string keys to SuiteParcelItem lists built from a suite.
 */
package app.contract;

import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;
import java.util.ArrayList;
import java.util.HashMap;

public interface SuiteBoxesPresenterContract {
    HashMap<String, ArrayList<SuiteParcelItem>> groupByBox(SuiteInfoResponse suite);
}
