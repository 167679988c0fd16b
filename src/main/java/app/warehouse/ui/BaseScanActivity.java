/*
 * Base for scanning screens. It owns an EmdWrapper that delivers scanned barcodes to onBarcodes,
 * checks the first code with the subclass's isValidBarcode, and starts a network lookup whose
 * outcome comes back through the abstract hooks. The wrapper is rebuilt and started in onStart and
 * released in onDestroy, so getEmdWrapper must not be called before the first onStart. Codes
 * starting with "SI" go to a suite lookup answered through SuiteInfoCallback. Every other valid
 * code goes to fetchParcelInfo, which reports a found parcel, reports a 404 as a null parcel, and
 * treats anything else as a failure.
 */
package app.warehouse.ui;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.utils.EmdState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.warehouse.net.ParcelInfoCallback;
import app.warehouse.net.WarehouseApiClient;
import app.ui.EmdWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseScanActivity extends AppCompatActivity implements EmdWrapper.EmdListener {
    /**
     * Assigned only in onStart. It is read through getEmdWrapper, which throws while the field is
     * still null.
     */
    public EmdWrapper emdWrapper;

    public BaseScanActivity() {
        // The map is created but never stored or used.
        new LinkedHashMap<>();
    }

    /**
     * Decides whether the first scanned code is acted on. Returning false drops the scan with no
     * lookup and no message.
     */
    public abstract boolean isValidBarcode(String str);

    /**
     * Receives the parsed parcel together with the scanned code that was looked up. The parcel is
     * null when the server answered 404 without a body.
     */
    public abstract void onParcelInfoLoaded(ParcelInfoResponse parcelInfoResponse, String str);

    /**
     * Called when the parcel request fails at the transport level, or when it returns no body with
     * a status other than 404.
     */
    public abstract void onParcelLookupFailed();

    public abstract void onScanReady();

    public abstract void onSuiteInfoLoaded(SuiteInfoResponse suiteInfoResponse);

    @Override // app.ui.EmdWrapper.EmdListener
    public void onBarcodes(List<String> list) {
        Log.d(BaseScanActivity.class.getName(), Intrinsics.stringPlus("onBarcodes ", list));
        // Only the first entry is used, and later codes in the same batch are ignored. An empty
        // list is only logged.
        if (!list.isEmpty()) {
            if (isValidBarcode(list.get(0))) {
                String str = list.get(0);
                // The prefix checks are case-sensitive because ignoreCase is false. Example:
                // "SI42" goes to getSuiteInfo, while "PI42", "si42" and "ABC" all go to
                // fetchParcelInfo.
                if (StringsKt.startsWith(str, "SI", false)) {
                    new WarehouseApiClient().getSuiteInfo(str, new SuiteInfoCallback(this));
                } else if (StringsKt.startsWith(str, "PI", false)) {
                    fetchParcelInfo(str);
                } else {
                    fetchParcelInfo(str);
                }
            }
        } else {
            Log.w(BaseScanActivity.class.getName(), "onBarcodes empty data received");
        }
    }

    public final EmdWrapper getEmdWrapper() {
        EmdWrapper emdWrapper = this.emdWrapper;
        if (emdWrapper != null) {
            return emdWrapper;
        }
        // Throws UninitializedPropertyAccessException naming emdWrapper. The throw null after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("emdWrapper");
        throw null;
    }

    public final void fetchParcelInfo(final String str) {
        WarehouseApiClient apiClient = new WarehouseApiClient();
        Callback<ParcelInfoResponse> callback = new Callback<ParcelInfoResponse>() {

            // Example: a 200 reply with a body calls onParcelInfoLoaded(body, code), a 404 with no
            // body calls onParcelInfoLoaded(null, code), and a 500 with no body calls
            // onParcelLookupFailed.
            @Override // retrofit2.Callback
            public void onResponse(Call<ParcelInfoResponse> apiCall, Response<ParcelInfoResponse> apiResponse) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                ParcelInfoResponse parcelInfoResponse = apiResponse.body();
                int httpStatusCode = apiResponse.code();
                // A present body takes priority over the status code, so the 404 check applies
                // only when no body was parsed.
                if (parcelInfoResponse != null) {
                    Objects.requireNonNull(BaseScanActivity.this);
                    Intrinsics.checkNotNullParameter(parcelInfoResponse, "<set-?>");
                    BaseScanActivity.this.onParcelInfoLoaded(parcelInfoResponse, str);
                } else if (httpStatusCode == 404) {
                    BaseScanActivity.this.onParcelInfoLoaded(null, str);
                } else {
                    BaseScanActivity.this.onParcelLookupFailed();
                }
            }

            @Override // retrofit2.Callback
            public void onFailure(Call<ParcelInfoResponse> apiCall, Throwable th) {
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                BaseScanActivity.this.onParcelLookupFailed();
            }
        };
        // The request is enqueued asynchronously, so the hooks above run after fetchParcelInfo has
        // returned. The anonymous callback is handed to ParcelInfoCallback instead of directly to
        // enqueue.
        apiClient.api.getParcelInfo(str).enqueue(new ParcelInfoCallback(callback));
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // The wrapper is released before super.onDestroy. onStart has normally created it by now;
        // if it has not, getEmdWrapper throws.
        getEmdWrapper().release();
        super.onDestroy();
    }

    /**
     * A new wrapper is built on every start using the application context, so it does not hold a
     * reference to this activity; the previous start's wrapper is stopped and released first.
     */
    @Override // android.app.Activity
    public void onStart() {
        if (this.emdWrapper != null) {
            this.emdWrapper.stop();
            this.emdWrapper.release();
        }
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        this.emdWrapper = new EmdWrapper(applicationContext, this);
        // The wrapper starts before super.onStart, so scans can reach onBarcodes as soon as this
        // method returns.
        getEmdWrapper().start();
        super.onStart();
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void setContentView(int i) {
        super.setContentView(i);
    }

    /**
     * Errors reported by the wrapper are ignored unless a subclass overrides this.
     */
    @Override // app.ui.EmdWrapper.EmdListener
    public void onError(String message) {
    }

    @Override // app.ui.EmdWrapper.EmdListener
    public void onStateChanged(EmdState state) {
    }
}
