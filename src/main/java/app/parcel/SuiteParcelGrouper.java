/*
 * Groups a suite's parcels that are placed and need consolidation into lists keyed by
 * consolidation box.
 */
package app.parcel;

import app.contract.SuiteBoxesPresenterContract;
import app.contract.SuiteBoxesView;

import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SuiteParcelGrouper implements SuiteBoxesPresenterContract {
    public final SuiteBoxesView suiteBoxesView;

    public SuiteParcelGrouper(SuiteBoxesView view) {
        this.suiteBoxesView = view;
    }

    /**
     * isPlaced and getConsolidationRequired must both equal 1. A new key gets a new list, and an
     * existing key gets the same list put back. E.g. p1 in A, p2 in B and p3 in A give {A=[p1,p3],
     * B=[p2]}, and a null box becomes a null key.
     */
    @Override
    public HashMap<String, ArrayList<SuiteParcelItem>> groupByBox(SuiteInfoResponse suiteInfoResponse) {
        HashMap<String, ArrayList<SuiteParcelItem>> hashMap = new HashMap<>();
        Iterator<SuiteParcelItem> it = suiteInfoResponse.getSuite().getSuiteParcels().iterator();
        while (it.hasNext()) {
            SuiteParcelItem next = it.next();
            if (next.isPlaced() == 1 && next.getConsolidationRequired() == 1) {
                ArrayList<SuiteParcelItem> arrayList = hashMap.get(next.getConsolidationBox());
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(next);
                hashMap.put(next.getConsolidationBox(), arrayList);
            }
        }
        return hashMap;
    }
}
