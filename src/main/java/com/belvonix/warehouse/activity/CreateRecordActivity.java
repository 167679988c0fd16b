/*
 * Screen that follows a parcel measurement step. onCreate takes the ParcelInfoResponse passed
 * under "PARCEL", shows its package pid as the page title and hooks the next button to
 * ActivityClickListener. MeasurementPresenter, built with this activity, reports back through
 * onParcelDimensionsUpdated, onDimensionsFailed and onConsolidationUpdated. These show messages
 * that carry follow-up tasks, and on the consolidation path the task also carries an intent
 * prepared for PrintingActivity.
 */
package com.belvonix.warehouse.activity;

import app.contract.MeasurementView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.parcel.MeasurementPresenter;
import app.warehouse.ui.ActivityClickListener;
import app.warehouse.ui.CreateRecordResultTask;
import app.warehouse.ui.CreateRecordTask;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.LabelRecord;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.PayloadRecord;
import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsResponse;

import androidx.appcompat.app.AppCompatActivity;

import util.ActivityUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CreateRecordActivity extends AppCompatActivity implements MeasurementView {
    public ParcelInfoResponse parcelInfo;
    public MeasurementPresenter presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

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
        this.setContentView(R.layout.activity_create_record);
        this.presenter = new MeasurementPresenter(this);
        Serializable serializableExtra = this.getIntent().getSerializableExtra("PARCEL");
        // A missing or wrongly typed extra leaves parcelInfo null, and the requireNonNull below
        // then throws before any view is filled.
        this.parcelInfo = serializableExtra instanceof ParcelInfoResponse ? (ParcelInfoResponse) serializableExtra : null;
        TextView page = (TextView) 
            this.findViewCached(R.id.page);
        ParcelInfoResponse parcel = this.parcelInfo;
        Objects.requireNonNull(parcel);
        page.setText(parcel.getParcelPackage().getPid());
        this.findViewCached(R.id.next).setOnClickListener(new ActivityClickListener(this));
    }

    @Override
    public void onParcelDimensionsUpdated(UpdateParcelMeasurementsResponse response) {
        // A CreateRecordTask with argument 1 is attached to the success message; the label-less
        // consolidation path below uses the same task type with 0.
        ActivityUtils.INSTANCE.showMessage(this, this.getString(R.string.parcel_dimensions_updated), new CreateRecordTask(this, 1));
    }

    @Override
    public void onDimensionsFailed(String error) {
        // Re-enables the next button so the user can retry, then shows the presenter's error, or
        // the generic failure text when the error is null.
        this.findViewCached(R.id.next).setEnabled(true);
        if (error != null) {
            ActivityUtils.INSTANCE.showMessage(this, error, null);
        } else {
            ActivityUtils.INSTANCE.showMessage(this, this.getString(R.string.failed_to_update_dimensions), null);
        }
    }

    @Override
    public void onConsolidationUpdated(UpdateConsolidationBoxMeasurementsResponse response) {
        // The intent is built up front but is only handed to CreateRecordResultTask; this method
        // never starts it itself.
        Intent intent = new Intent(this, PrintingActivity.class);
        // An exact "Shipment Label already exist" message only produces a short toast and returns,
        // with no dialog or task.
        if (Objects.equals(response.getMessage(), "Shipment Label already exist")) {
            Toast.makeText(this, "Shipment Label already exist", Toast.LENGTH_SHORT).show();
            return;
        }
        // When a label exists, the parcel id on the first payload record's package label picks the
        // branch. A non-zero id shows the server message with result task mode 0, while zero shows
        // consolidation_dimensions_updated with mode 1.
        if (response.getParcel().getLabel() != null) {
            LabelRecord label = response.getParcel().getLabel();
            List<PayloadRecord> payload;
            if (label == null) {
                payload = null;
            } else {
                payload = label.getPayload();
            }
            // The payload list must be non-null, and get(0) also needs at least one entry.
            Objects.requireNonNull(payload);
            if (payload.get(0).getLabel().getPackageLabel().getParcelId() != 0) {
                ActivityUtils.INSTANCE.showMessage(this, response.getMessage(),
                        new CreateRecordResultTask(this, intent, response, 0));
            } else {
                ActivityUtils.INSTANCE.showMessage(this, this.getString(R.string.consolidation_dimensions_updated),
                        new CreateRecordResultTask(this, intent, response, 1));
            }
        } else {
            // Without a label, the server message is shown with CreateRecordTask mode 0.
            ActivityUtils.INSTANCE.showMessage(this, response.getMessage(), new CreateRecordTask(this, 0));
        }
    }

    @Override
    public void showLoading() {
        ActivityUtils.INSTANCE.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ActivityUtils.INSTANCE.hideLoading(this);
    }
}
