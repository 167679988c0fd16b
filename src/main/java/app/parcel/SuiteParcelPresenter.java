/*
 * Presenter for placing parcels into a suite. addParcelToSuite enqueues a drop call for one parcel
 * with a listener wrapping the interactor that holds this presenter. onParcelAdded and
 * onAddParcelError dismiss loading and forward the outcome to the view. filterUnplaced is a
 * synchronous helper.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;
import app.contract.SuiteParcelPresenterContract;
import app.contract.SuiteParcelView;
import app.dispatch.AddParcelListener;
import app.dispatch.SuiteParcelInteractor;
import app.warehouse.net.AddParcelToSuiteCallback;
import app.warehouse.net.WarehouseApiClient;

import com.belvonix.warehouse.network.model.AddParcelToSuiteRequest;
import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;

public final class SuiteParcelPresenter implements SuiteParcelPresenterContract {
    public final SuiteParcelView suiteView;
    public final SuiteParcelInteractor suiteCallbacks;

    public SuiteParcelPresenter(SuiteParcelView view) {
        this.suiteView = view;
        this.suiteCallbacks = new SuiteParcelInteractor(this);
    }

    @Override
    public void onAddParcelError(String message) {
        this.suiteView.dismissLoading();
        this.suiteView.onDropFailed(message);
    }

    @Override
    public void onParcelAdded(AddParcelToSuiteResponse addParcelToSuiteResponse) {
        this.suiteView.dismissLoading();
        this.suiteView.onParcelAdded(addParcelToSuiteResponse);
    }

    /**
     * Keeps only items whose isPlaced is exactly 0, in input order; empty input gives an empty new
     * list.
     */
    @Override
    public ArrayList<SuiteParcelItem> filterUnplaced(ArrayList<SuiteParcelItem> suiteParcels) {
        Intrinsics.checkNotNullParameter(suiteParcels, "suiteParcels");
        ArrayList<SuiteParcelItem> unplaced = new ArrayList<>();
        for (SuiteParcelItem suiteParcelItem : suiteParcels) {
            if (suiteParcelItem.isPlaced() == 0) {
                unplaced.add(suiteParcelItem);
            }
        }
        return unplaced;
    }

    /**
     * Shows no loading itself, though both result methods call dismissLoading.
     */
    @Override
    public void addParcelToSuite(int suiteId, String parcelId) {
        Intrinsics.checkNotNullParameter(parcelId, "parcelId");
        // Only suiteId goes in the request body; parcelId is passed to the call separately.
        AddParcelToSuiteRequest addParcelToSuiteRequest = new AddParcelToSuiteRequest(suiteId);
        WarehouseApiClient client = new WarehouseApiClient();
        AddParcelListener listener = new AddParcelListener(this.suiteCallbacks);
        client.api.dropParcelToSuite(parcelId, addParcelToSuiteRequest).enqueue(new AddParcelToSuiteCallback(listener));
    }
}
