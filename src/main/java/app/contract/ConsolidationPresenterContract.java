/*
 * Declares full and partial consolidation requests, with one success callback taking the response
 * and one error callback taking a message. It also declares two helpers that check or build lists
 * of SuiteParcelItem from a suite.
 */
package app.contract;

import com.belvonix.warehouse.network.model.ConsolidateParcelsRequest;
import com.belvonix.warehouse.network.model.PartialConsolidationParcelsRequest;
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;
import java.util.ArrayList;

public interface ConsolidationPresenterContract {
    void consolidate(ConsolidateParcelsRequest request);
    void consolidatePartially(PartialConsolidationParcelsRequest request);
    void onConsolidated(ConsolidateParcelsResponse response);
    void onConsolidationError(String message);
    boolean containsParcel(String parcelId, ArrayList<SuiteParcelItem> parcels);
    ArrayList<SuiteParcelItem> filterPlacedInBox(SuiteInfoResponse suite, String box);
}
