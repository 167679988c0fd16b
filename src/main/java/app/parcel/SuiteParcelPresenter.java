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
import java.util.Objects;

/**
 * Presenter for adding parcels to a suite and listing unplaced ones.
 */
public final class SuiteParcelPresenter implements SuiteParcelPresenterContract {
    public final SuiteParcelView suiteView;
    public final SuiteParcelInteractor suiteCallbacks;

    public SuiteParcelPresenter(SuiteParcelView view) {
        this.suiteView = view;
        this.suiteCallbacks = new SuiteParcelInteractor(this);
    }

    @Override
    public void onAddParcelError(String str) {
        this.suiteView.dismissLoading();
        this.suiteView.onDropFailed(str);
    }

    @Override
    public void onParcelAdded(AddParcelToSuiteResponse addParcelToSuiteResponse) {
        this.suiteView.dismissLoading();
        this.suiteView.onParcelAdded(addParcelToSuiteResponse);
    }

    @Override
    public ArrayList<SuiteParcelItem> filterUnplaced(ArrayList<SuiteParcelItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "suiteParcels");
        ArrayList<SuiteParcelItem> arrayList2 = new ArrayList<>();
        for (SuiteParcelItem suiteParcelItem : arrayList) {
            // Only items with placed flag 0 are kept; any other value counts as placed.
            if (suiteParcelItem.isPlaced() == 0) {
                arrayList2.add(suiteParcelItem);
            }
        }
        return arrayList2;
    }

    @Override
    public void addParcelToSuite(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "parcelId");
        AddParcelToSuiteRequest addParcelToSuiteRequest = new AddParcelToSuiteRequest(i);
        SuiteParcelInteractor interactor = this.suiteCallbacks;
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(str, "parcelId");
        Intrinsics.checkNotNullParameter(addParcelToSuiteRequest, "request");
        WarehouseApiClient client = new WarehouseApiClient();
        AddParcelListener listener = new AddParcelListener(interactor);
        Intrinsics.checkNotNullParameter(str, "parcelid");
        Intrinsics.checkNotNullParameter(addParcelToSuiteRequest, "request");
        Intrinsics.checkNotNullParameter(listener, "callback");
        // The parcel id goes in the path and the int in the request body.
        client.api.dropParcelToSuite(str, addParcelToSuiteRequest).enqueue(new AddParcelToSuiteCallback(listener));
    }
}
