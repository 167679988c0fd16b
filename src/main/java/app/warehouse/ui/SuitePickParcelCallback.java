/*
 * Retrofit callback for a parcel pick request made from the pick-parcels screen. When the reply's
 * status is true, it hands a DeferredAction for the scanned barcode to runOnUiThread and saves the
 * first returned label as Parcel_dropped.pdf through PdfSaver. A false status shows the server's
 * message, and a network failure shows the failed-pick message. A response with no body leads to
 * no action.
 */
package app.warehouse.ui;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.PickParcelsActivity;
import com.belvonix.warehouse.network.model.PickParcelResponse;

import java.util.Objects;

import app.ui.PdfSaver;
import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuitePickParcelCallback implements Callback<PickParcelResponse> {
    public final PickParcelsActivity activity;
    /**
     * The scanned barcode the pick was requested for. It is passed on to DeferredAction on
     * success.
     */
    public final String barcode;

    public SuitePickParcelCallback(PickParcelsActivity pickParcelsActivity, String barcode) {
        this.activity = pickParcelsActivity;
        this.barcode = barcode;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<PickParcelResponse> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Covers transport failures only. HTTP error replies arrive in onResponse, usually with a
        // null body.
        ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.failed_to_pick_parcel), null);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<PickParcelResponse> apiCall, Response<PickParcelResponse> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        PickParcelResponse data = apiResponse.body();
        if (data != null) {
            if (data.getStatus()) {
                this.activity.runOnUiThread(new DeferredAction(this.activity, this.barcode));
                PickParcelsActivity pickParcelsActivity = this.activity;
                Objects.requireNonNull(pickParcelsActivity);
                // Only the first label is saved. An empty labels list makes get(0) throw after
                // DeferredAction has already been handed to runOnUiThread.
                String label = data.getPickPackage().getLabels().get(0);
                Intrinsics.checkNotNullExpressionValue(label, "data.pickPackage.labels[0]");
                // The PdfSaver is constructed for its effect and is not kept.
                new PdfSaver(pickParcelsActivity, label, "Parcel_dropped.pdf");
                return;
            }
            // Reached only when status is false; the text shown comes straight from the server
            // response.
            ActivityUtils.INSTANCE.showMessage(this.activity, data.getMessage(), null);
        }
    }
}
