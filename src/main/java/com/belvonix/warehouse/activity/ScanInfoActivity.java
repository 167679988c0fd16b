/*
 * Shows details for a parcel scanned by barcode. onCreate requires a ParcelInfoResponse under
 * "PARCEL", titles the page with its pid and binds it. Later scans pass through isValidBarcode,
 * which admits only data starting with "PI", and a loaded result comes back through
 * onParcelInfoLoaded to the same bindParcelInfo. Lookup failures show error_load_parcel_info, and
 * onPause stops and releases the base class scanner wrapper.
 */
package com.belvonix.warehouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.warehouse.ui.BaseScanActivity;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.ParcelInfoPackage;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;

import kotlin.NotImplementedError;

import util.ActivityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ScanInfoActivity extends BaseScanActivity {
    public ParcelInfoResponse parcelInfo;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onScanReady() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onParcelInfoLoaded(ParcelInfoResponse parcelResponse, String barCode) {
        this.bindParcelInfo(parcelResponse);
    }

    @Override
    public void onSuiteInfoLoaded(SuiteInfoResponse suiteResponse) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void onParcelLookupFailed() {
        ActivityUtils.INSTANCE.showMessage(this, this.getString(R.string.error_load_parcel_info), null);
    }

    @Override
    public boolean isValidBarcode(String data) {
        boolean valid;
        // The prefix test is case-sensitive: "PI1234" passes, while "pi1234" or "SU77" fail and
        // show scanned_data_not_parcel.
        if (data.startsWith("PI")) {
            valid = true;
        } else {
            valid = false;
            ActivityUtils.INSTANCE.showMessage(this, this.getString(R.string.scanned_data_not_parcel), null);
        }
        return valid;
    }

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scan_info);
        Serializable serializableExtra = this.getIntent().getSerializableExtra("PARCEL");
        Objects.requireNonNull(serializableExtra);
        // The cast throws ClassCastException if the extra is a different Serializable type.
        this.parcelInfo = (ParcelInfoResponse) serializableExtra;
        TextView page = (TextView) 
            this.findViewCached(R.id.page);
        page.setText(this.parcelInfo.getParcelPackage().getPid());
        this.bindParcelInfo(this.parcelInfo);
    }

    /**
     * Fills the status, description and suite views from one response. The status shown is the
     * last entry of the statuses list, so ["Received", "Measured"] shows "Measured". A null
     * response, package or list leaves the status text empty.
     */
    public final void bindParcelInfo(ParcelInfoResponse response) {
        TextView status = (TextView) 
            this.findViewCached(R.id.status);
        ParcelInfoPackage responsePackage;
        ArrayList<String> statuses;
        String lastStatus;
        if (response != null && (responsePackage = response.getParcelPackage()) != null
                && (statuses = responsePackage.getStatuses()) != null) {
            lastStatus = statuses.get(response.getParcelPackage().getStatuses().size() - 1);
        } else {
            lastStatus = null;
        }
        status.setText(lastStatus);
        ParcelInfoPackage parcelPackage = null;
        if (response != null) {
            parcelPackage = response.getParcelPackage();
        }
        // From here on the response and its package must be non-null, or requireNonNull throws.
        Objects.requireNonNull(parcelPackage);
        // The description view is visible only when the package needs measurement.
        if (parcelPackage.getMeasurementRequired()) {
            this.findViewCached(R.id.description).setVisibility(View.VISIBLE);
        } else {
            this.findViewCached(R.id.description).setVisibility(View.GONE);
        }
        CharSequence suiteId = response.getParcelPackage().getSuiteId();
        // A null or empty suite id hides the suite view. Otherwise the view shows suite_number, a
        // space and the id, such as suite_number followed by " 1007".
        boolean noSuite = suiteId == null || suiteId.length() == 0;
        if (!noSuite) {
            TextView suiteView = (TextView) 
            this.findViewCached(R.id.suite_id)
            ;
            suiteView.setText(this.getString(R.string.suite_number) + " " + response.getParcelPackage().getSuiteId());
            this.findViewCached(R.id.suite_id).setVisibility(View.VISIBLE);
        } else {
            this.findViewCached(R.id.suite_id).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Any exception from stopping or releasing is discarded so that super.onPause still runs.
        try {
            this.getEmdWrapper().stop();
            this.getEmdWrapper().release();
        } catch (Exception exception) {
        }
        super.onPause();
    }
}
