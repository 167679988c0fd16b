package app.parcel;

import app.checks.Checks;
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
        this.suiteView.hideLoading();
        this.suiteView.showAddParcelError(str);
    }

    @Override
    public void onParcelAdded(AddParcelToSuiteResponse addParcelToSuiteResponse) {
        this.suiteView.hideLoading();
        this.suiteView.showParcelAdded(addParcelToSuiteResponse);
    }

    @Override
    public ArrayList<SuiteParcelItem> filterUnplaced(ArrayList<SuiteParcelItem> arrayList) {
        Checks.checkParameterNotNull(arrayList, "suiteParcels");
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
        Checks.checkParameterNotNull(str, "parcelId");
        AddParcelToSuiteRequest addParcelToSuiteRequest = new AddParcelToSuiteRequest(i);
        SuiteParcelInteractor interactor = this.suiteCallbacks;
        Objects.requireNonNull(interactor);
        Checks.checkParameterNotNull(str, "parcelId");
        Checks.checkParameterNotNull(addParcelToSuiteRequest, "request");
        WarehouseApiClient client = new WarehouseApiClient();
        AddParcelListener listener = new AddParcelListener(interactor);
        Checks.checkParameterNotNull(str, "parcelid");
        Checks.checkParameterNotNull(addParcelToSuiteRequest, "request");
        Checks.checkParameterNotNull(listener, "callback");
        // The parcel id goes in the path and the int in the request body.
        client.api.addParcelToSuite(str, addParcelToSuiteRequest).enqueue(new AddParcelToSuiteCallback(listener));
    }
}
