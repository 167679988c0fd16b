/*
 * Drives the consolidation screen. consolidate and consolidatePartially show loading, then enqueue
 * an asynchronous API call whose callback gets a listener wrapping the shared interactor, which
 * holds this presenter. onConsolidated and onConsolidationError hide loading and pass the response
 * or message to the view. containsParcel and filterPlacedInBox are synchronous helpers over suite
 * parcel lists.
 */
package app.parcel;

import app.contract.ConsolidationPresenterContract;
import app.contract.ConsolidationView;
import app.dispatch.ConsolidationInteractor;
import app.dispatch.ConsolidationListener;
import app.dispatch.PartialConsolidationListener;
import kotlin.text.StringsKt;
import app.warehouse.net.ConsolidateParcelsCallback;
import app.warehouse.net.ConsolidatePartialsCallback;
import app.warehouse.net.WarehouseApiClient;

import com.belvonix.warehouse.network.model.ConsolidateParcelsRequest;
import com.belvonix.warehouse.network.model.ConsolidateParcelsResponse;
import com.belvonix.warehouse.network.model.PartialConsolidationParcelsRequest;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConsolidationPresenter implements ConsolidationPresenterContract {
    public final ConsolidationView consolidationView;
    /**
     * Created once with this presenter and given to the listeners of both request kinds.
     */
    public final ConsolidationInteractor consolidationCallbacks;

    public ConsolidationPresenter(ConsolidationView view) {
        this.consolidationView = view;
        this.consolidationCallbacks = new ConsolidationInteractor(this);
    }

    @Override
    public void consolidate(ConsolidateParcelsRequest consolidateParcelsRequest) {
        this.consolidationView.showLoading();
        // showLoading runs before the call is enqueued, so loading covers the whole request; a
        // fresh API client is built each time.
        WarehouseApiClient client = new WarehouseApiClient();
        ConsolidationListener listener = new ConsolidationListener(this.consolidationCallbacks);
        client.api.consolidateMultiBoxes(consolidateParcelsRequest).enqueue(new ConsolidateParcelsCallback(listener));
    }

    @Override
    public void consolidatePartially(PartialConsolidationParcelsRequest partialConsolidationParcelsRequest) {
        this.consolidationView.showLoading();
        WarehouseApiClient client = new WarehouseApiClient();
        PartialConsolidationListener listener = new PartialConsolidationListener(this.consolidationCallbacks);
        client.api.consolidatePartials(partialConsolidationParcelsRequest).enqueue(new ConsolidatePartialsCallback(listener));
    }

    @Override
    public void onConsolidated(ConsolidateParcelsResponse consolidateParcelsResponse) {
        this.consolidationView.hideLoading();
        this.consolidationView.onConsolidateSuccess(consolidateParcelsResponse);
    }

    @Override
    public void onConsolidationError(String message) {
        this.consolidationView.hideLoading();
        this.consolidationView.onConsolidateError(message);
    }

    /**
     * Linear scan that returns true at the first item whose parcel id equals parcelId; an empty
     * list gives false. Item ids must be non-null, since equals is called on them.
     */
    @Override
    public boolean containsParcel(String parcelId, ArrayList<SuiteParcelItem> parcels) {
        Iterator<SuiteParcelItem> it = parcels.iterator();
        while (it.hasNext()) {
            SuiteParcelItem next = it.next();
            if (next.getParcelId().equals(parcelId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps items with isPlaced equal to 1 whose consolidation box contains box as a
     * case-sensitive substring, so "B1" also matches "B12". The result keeps suite order.
     */
    @Override
    public ArrayList<SuiteParcelItem> filterPlacedInBox(SuiteInfoResponse suiteInfoResponse, String box) {
        ArrayList<SuiteParcelItem> arrayList = new ArrayList<>();
        for (SuiteParcelItem suiteParcelItem : suiteInfoResponse.getSuite().getSuiteParcels()) {
            if (suiteParcelItem.isPlaced() == 1 && StringsKt.contains(suiteParcelItem.getConsolidationBox(), box, false)) {
                arrayList.add(suiteParcelItem);
            }
        }
        return arrayList;
    }
}
