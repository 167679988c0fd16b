/*
 * Screen that assigns a scanned parcel to a customer account. onCreate reads an optional scanned
 * barcode from the launching intent and puts it in the barcode field. It then wires the account
 * field to a customer dropdown adapter, a text watcher and an item listener, and hooks up the
 * checkbox and the save button; each listener receives this activity. The presenter, built with
 * this activity as its view, reports back through showCustomers, onParcelAssigned and
 * onAssignFailed, which refill the dropdown or hide the loading indicator and show a message.
 * Every view lookup goes through findViewCached.
 */
package com.belvonix.warehouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.dispatch2.CustomerAdapter;
import app.parcel.ParcelReceivePresenter;
import app.warehouse.ui.ActivityClickListener;
import app.warehouse.ui.AssignParcelCheckListener;
import app.warehouse.ui.AssignParcelItemClickListener;
import app.warehouse.ui.AssignParcelSearchCallback;
import app.warehouse.ui.BaseScanActivity;
import app.warehouse.ui.DeferredAction;
import app.warehouse.ui.SearchTextWatcher;

import app.contract.AssignParcelPresenter;
import app.contract.ReceiveParcelView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.Customer;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;

import util.ActivityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class AssignParcelActivity extends BaseScanActivity implements ReceiveParcelView {
    public final int searchMessageCode = 100;
    public final long delayMillis = 300L;
    public CustomerAdapter customerSearchAdapter;
    public String scannedBarcode;
    public boolean canConsolidate = true;
    public Handler handler;
    public Customer customer;
    /**
     * The presenter is created at field initialization with this activity as its view, so it
     * exists before onCreate runs and its callbacks reach this instance.
     */
    public final AssignParcelPresenter presenter = new ParcelReceivePresenter(this);
    /**
     * Maps layout view ids to views already found; findViewCached fills it lazily.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onScanReady() {
    }

    /**
     * Only copies the barcode into the barcode field; the parcel response is not used here.
     */
    @Override
    public void onParcelInfoLoaded(ParcelInfoResponse parcelResponse, String barCode) {
        ((EditText) 
            this.findViewCached(R.id.barcode)
        ).setText(barCode);
    }

    @Override
    public void onSuiteInfoLoaded(SuiteInfoResponse suiteResponse) {
    }

    @Override
    public void onParcelLookupFailed() {
    }

    /**
     * Writes the scanned data into the barcode field and returns false to the caller in every
     * case.
     */
    @Override
    public boolean isValidBarcode(String data) {
        ((EditText) 
            this.findViewCached(R.id.barcode)
        ).setText(data);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_assign_parcel);
        // Messages sent to this handler are processed by AssignParcelSearchCallback, which is
        // created with this activity.
        this.handler = new Handler(new AssignParcelSearchCallback(this));
        // The scan button is hidden on this screen.
        this.findViewCached(R.id.scan).setVisibility(View.GONE);
        Intent intent = this.getIntent();
        // The extras lookup is guarded against both a missing intent and missing extras. When the
        // key "SCANNED_BARCODE" is absent, scannedBarcode keeps its null default.
        if ((intent == null ? null : intent.getExtras()) != null) {
            Bundle extras = this.getIntent().getExtras();
            Objects.requireNonNull(extras);
            if (extras.containsKey("SCANNED_BARCODE")) {
                Intent currentIntent = this.getIntent();
                Bundle currentExtras;
                this.scannedBarcode = currentIntent != null && (currentExtras = currentIntent.getExtras()) != null
                        ? currentExtras.getString("SCANNED_BARCODE") : null;
            }
        }
        ((EditText) this.findViewCached(R.id.barcode)).setText(this.scannedBarcode);
        // Holds the account suggestions, and showCustomers later refills its list. The account
        // field below starts suggesting after two typed characters and uses this adapter.
        this.customerSearchAdapter = new CustomerAdapter(
            this, 
            android.R.layout.simple_dropdown_item_1line
        );
        ((AutoCompleteTextView) 
            this.findViewCached(R.id.account_id)
        ).setThreshold(2);
        ((AutoCompleteTextView) 
            this.findViewCached(R.id.account_id)
        ).setAdapter(this.customerSearchAdapter);
        ((AutoCompleteTextView) 
        this.findViewCached(R.id.account_id)
        ).setOnItemClickListener(new AssignParcelItemClickListener(
            this
        ));
        ((CheckBox) 
            this.findViewCached(R.id.notEligibleCheckBox)
        ).setOnCheckedChangeListener(new AssignParcelCheckListener(this));
        ((AutoCompleteTextView) 
            this.findViewCached(R.id.account_id)
        ).addTextChangedListener(new SearchTextWatcher(this));
        // Save clicks are handled by ActivityClickListener with this activity.
        this.findViewCached(R.id.save).setOnClickListener(new ActivityClickListener(this));
        ((TextView) 
            this.findViewCached(R.id.page)
        ).setText(this.getString(R.string.assign_parcel));
    }

    @Override
    public void onPause() {
        // Stops and releases the scanner wrapper from the base class. Any exception is discarded
        // so that super.onPause still runs.
        try {
            this.getEmdWrapper().stop();
            this.getEmdWrapper().release();
        } catch (Exception exception) {
        }
        super.onPause();
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void showCustomers(ArrayList<Customer> customers) {
        // Replaces the adapter's list in place by clearing it, adding all results and calling
        // notifyDataSetChanged so the dropdown redraws. For example, 3 old entries and 2 new
        // results leave exactly the 2 new ones.
        CustomerAdapter adapter = this.customerSearchAdapter;
        adapter.customers.clear();
        adapter.customers.addAll(customers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onParcelAssigned(ReceiveParcelResponse response) {
        // Loading is hidden just before the message is shown.
        ActivityUtils.INSTANCE.hideLoading(this);
        // The DeferredAction holds this activity and the server response and is passed to
        // showMessage as the action for the success message.
        ActivityUtils.INSTANCE.showMessage(
            this,
            this.getString(R.string.parcel_created_successfully), 
            new DeferredAction(this, response)
        );
    }

    @Override
    public void showLoading() {
        ActivityUtils.INSTANCE.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ActivityUtils.INSTANCE.hideLoading(this);
    }

    @Override
    public void onAssignFailed(ReceiveParcelResponse response) {
        ActivityUtils.INSTANCE.hideLoading(this);
        // A null response falls back to the generic fail_assign_parcel text; otherwise the
        // server's own message is shown. No action is attached to either message.
        if (response == null) {
            ActivityUtils.INSTANCE.showMessage(
                this,
                this.getString(R.string.fail_assign_parcel), 
                null
            );
        } else {
            ActivityUtils.INSTANCE.showMessage(
                this,
                response.getMessage(), 
                null
            );
        }
    }

    /**
     * Returns the view with the given id and queries the AppCompat delegate only on a cache miss.
     * A null result is not stored, so a later call for that id queries again.
     */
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

}
