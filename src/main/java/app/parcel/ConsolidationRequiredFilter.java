/*
 * Picks out the parcels of a suite that are both placed and marked as needing consolidation.
 */
package app.parcel;

import app.contract.ConsolidationRequiredPresenterContract;
import app.contract.ConsolidationRequiredView;

import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConsolidationRequiredFilter implements ConsolidationRequiredPresenterContract {
    public final ConsolidationRequiredView consolidationRequiredView;

    public ConsolidationRequiredFilter(ConsolidationRequiredView view) {
        this.consolidationRequiredView = view;
    }

    /**
     * Both getConsolidationRequired and isPlaced must equal exactly 1. The result is a new list in
     * suite order, empty if nothing matches.
     */
    @Override
    public ArrayList<SuiteParcelItem> filterConsolidationRequired(SuiteInfoResponse suiteInfoResponse) {
        ArrayList<SuiteParcelItem> arrayList = new ArrayList<>();
        Iterator<SuiteParcelItem> it = suiteInfoResponse.getSuite().getSuiteParcels().iterator();
        while (it.hasNext()) {
            SuiteParcelItem next = it.next();
            if (next.getConsolidationRequired() == 1 && next.isPlaced() == 1) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
