/*
 * One click listener class serves eleven screens and a list row. Each constructor stores a fixed
 * type code, 0 to 10, together with the screen, fragment or view holder it came from, and onClick
 * switches on that code and casts target back to the matching class. Most branches check form
 * fields and then pass the trimmed values to that screen's presenter, or show a message when
 * something is missing. Other branches only close the screen, open another one, or fold a shipment
 * row open or shut.
 */
package app.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.AssignParcelActivity;
import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.activity.DispatchActivity;
import com.belvonix.warehouse.activity.LoginActivity;
import com.belvonix.warehouse.activity.NoConsolidationActivity;
import com.belvonix.warehouse.activity.ParcelAddedToSuiteActivity;
import com.belvonix.warehouse.activity.ParcelPickedActivity;
import com.belvonix.warehouse.activity.PrintManifestActivity;
import com.belvonix.warehouse.activity.SuiteDropParcelsActivity;
import com.belvonix.warehouse.activity.SuitesListActivity;
import com.belvonix.warehouse.network.model.Customer;
import com.belvonix.warehouse.network.model.ParcelInfoPackage;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.UpdateParcelMeasurementsRequest;

import app.dispatch2.ShipmentAdapter;
import warehouse.fragments.ConsolidationFragment;
import app.ui.ViewExpander;
import app.parcel.MeasurementPresenter;
import app.contract.AssignParcelPresenter;
import app.contract.DispatchInfoPresenterContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.ActivityUtils;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; each constructor fixes the code that matches its target type,
     * and code 10 has no case of its own, so it runs the default branch.
     */
    public final int type;
    /**
     * Stored untyped and cast in onClick; the cast is correct only because each constructor pairs
     * its own type code with its own target class.
     */
    public final Object target;

    public ActivityClickListener(ShipmentAdapter.ShipmentViewHolder shipmentViewHolder) {
        this.type = 9;
        this.target = shipmentViewHolder;
    }

    public ActivityClickListener(ParcelAddedToSuiteActivity parcelAddedToSuiteActivity) {
        this.type = 5;
        this.target = parcelAddedToSuiteActivity;
    }

    public ActivityClickListener(LoginActivity loginActivity) {
        this.type = 3;
        this.target = loginActivity;
    }

    public ActivityClickListener(SuiteDropParcelsActivity suiteDropParcelsActivity) {
        this.type = 8;
        this.target = suiteDropParcelsActivity;
    }

    /**
     * Code 10 is reached through the default branch of onClick.
     */
    public ActivityClickListener(ConsolidationFragment consolidationFragment) {
        this.type = 10;
        this.target = consolidationFragment;
    }

    public ActivityClickListener(ParcelPickedActivity parcelPickedActivity) {
        this.type = 6;
        this.target = parcelPickedActivity;
    }

    public ActivityClickListener(DispatchActivity dispatchActivity) {
        this.type = 2;
        this.target = dispatchActivity;
    }

    public ActivityClickListener(PrintManifestActivity printManifestActivity) {
        this.type = 7;
        this.target = printManifestActivity;
    }

    public ActivityClickListener(AssignParcelActivity assignParcelActivity) {
        this.type = 0;
        this.target = assignParcelActivity;
    }

    public ActivityClickListener(NoConsolidationActivity noConsolidationActivity) {
        this.type = 4;
        this.target = noConsolidationActivity;
    }

    public ActivityClickListener(CreateRecordActivity createRecordActivity) {
        this.type = 1;
        this.target = createRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only case 1 uses this flag: it becomes 1 when any measurement field is blank.
        int missing = 0;
        Intent createIntent;
        switch (type) {
            case 0:
                AssignParcelActivity assignParcelActivity = (AssignParcelActivity) target;
                // Throws a NullPointerException if the listener was built with a null screen.
                Intrinsics.checkNotNullParameter(assignParcelActivity, "this$0");
                // Both a chosen customer and a barcode that is non-empty after trimming are
                // required; the barcode is sent trimmed.
                if (!(assignParcelActivity.customer != null && (((CharSequence) StringsKt.trim(((EditText) assignParcelActivity.findViewCached(R.id.barcode)).getText().toString()).toString()).length() > 0))) {
                    ActivityUtils.INSTANCE.showMessage(assignParcelActivity, assignParcelActivity.getString(R.string.fill_receive_parcel_data), null);
                    return;
                }
                // The customer and barcode are only sent after the check above has passed.
                AssignParcelPresenter assignParcelPresenter = assignParcelActivity.presenter;
                Customer customer = assignParcelActivity.customer;
                // Cannot fail here, because the guard above already returned when customer was
                // null.
                Intrinsics.checkNotNull(customer);
                // canConsolidate is the inverted checkbox value kept by AssignParcelCheckListener,
                // so a checked box sends false.
                assignParcelPresenter.receiveParcel(customer.getCustomerCode(), StringsKt.trim(((EditText) assignParcelActivity.findViewCached(R.id.barcode)).getText().toString()).toString(), assignParcelActivity.canConsolidate);
                return;
            case 1:
                CreateRecordActivity createRecordActivity = (CreateRecordActivity) target;
                Intrinsics.checkNotNullParameter(createRecordActivity, "this$0");
                // Each field counts as filled only if it still has characters after trimming, so a
                // field holding only spaces fails the check.
                boolean isNotEmpty = Boolean.valueOf((((CharSequence) StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.length)).getText().toString()).toString()).length() > 0)).booleanValue();
                // All four measurements must be non-empty after trimming.
                if (!isNotEmpty || !Boolean.valueOf((((CharSequence) StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.width)).getText().toString()).toString()).length() > 0)).booleanValue() || !Boolean.valueOf((((CharSequence) StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.height)).getText().toString()).toString()).length() > 0)).booleanValue() || !Boolean.valueOf((((CharSequence) StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.etWeight)).getText().toString()).toString()).length() > 0)).booleanValue()) {
                    missing = 1;
                }
                // For example, if length, width and height are filled but weight holds only
                // spaces, the message is shown and nothing is sent.
                if (missing != 0) {
                    ActivityUtils.INSTANCE.showMessage(createRecordActivity, createRecordActivity.getString(R.string.fill_all_dimensions), null);
                    return;
                }
                // The four values are passed on as trimmed strings and are not parsed into numbers
                // here.
                UpdateParcelMeasurementsRequest updateParcelMeasurementsRequest = new UpdateParcelMeasurementsRequest(StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.length)).getText().toString()).toString(), StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.width)).getText().toString()).toString(), StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.height)).getText().toString()).toString(), StringsKt.trim(((EditText) createRecordActivity.findViewCached(R.id.etWeight)).getText().toString()).toString());
                ((TextView) createRecordActivity.findViewCached(R.id.next)).setEnabled(false);
                // The next button has already been disabled at this point, so a second tap cannot
                // send the same measurements again.
                MeasurementPresenter measurementPresenter = createRecordActivity.presenter;
                if (measurementPresenter != null) {
                    ParcelInfoResponse parcelInfoResponse = createRecordActivity.parcelInfo;
                    // Either a missing parcelInfo or a missing package inside it becomes null
                    // here, and the checkNotNull call below then throws.
                    ParcelInfoPackage parcelPackage = parcelInfoResponse == null ? null : parcelInfoResponse.getParcelPackage();
                    Intrinsics.checkNotNull(parcelPackage);
                    String parcelPid = parcelPackage.getPid();
                    Intrinsics.checkNotNullParameter(parcelPid, "parcelPid");
                    // The loading indicator is shown before the update call, so it is visible
                    // while the request runs.
                    measurementPresenter.measurementView.showLoading();
                    measurementPresenter.measurementCallbacks.updateMeasurements(parcelPid, updateParcelMeasurementsRequest);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            case 2:
                DispatchActivity dispatchActivity = (DispatchActivity) target;
                Intrinsics.checkNotNullParameter(dispatchActivity, "this$0");
                // An empty selection only shows a message; the presenter is never called with an
                // empty list.
                if (dispatchActivity.dispatchedUuids.size() == 0) {
                    ActivityUtils.INSTANCE.showMessage(dispatchActivity, dispatchActivity.getString(R.string.no_parcels_selected), null);
                    return;
                }
                DispatchInfoPresenterContract dispatchPresenter = dispatchActivity.presenter;
                if (dispatchPresenter != null) {
                    // The activity's own list object is handed to the presenter.
                    dispatchPresenter.dispatchParcels(dispatchActivity.dispatchedUuids);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 3:
                LoginActivity loginActivity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The username and password must each be non-empty after trimming, and both are
                // sent trimmed, so leading and trailing spaces in the password are dropped.
                boolean isUsernameEmpty = Boolean.valueOf((StringsKt.trim(((EditText) loginActivity.findViewCached(R.id.username)).getText().toString()).toString().length() == 0)).booleanValue();
                if (!isUsernameEmpty && !Boolean.valueOf((StringsKt.trim(((EditText) loginActivity.findViewCached(R.id.password)).getText().toString()).toString().length() == 0)).booleanValue()) {
                    loginActivity.presenter.login(StringsKt.trim(((EditText) loginActivity.findViewCached(R.id.username)).getText().toString()).toString(), StringsKt.trim(((EditText) loginActivity.findViewCached(R.id.password)).getText().toString()).toString());
                    return;
                } else {
                    ActivityUtils.INSTANCE.showMessage(loginActivity, loginActivity.getString(R.string.login_data_required), null);
                    return;
                }
            // Cases 4 to 7 only close their screen, which returns to whatever screen is below it.
            case 4:
                NoConsolidationActivity noConsolidationActivity = (NoConsolidationActivity) target;
                Intrinsics.checkNotNullParameter(noConsolidationActivity, "this$0");
                noConsolidationActivity.finish();
                return;
            case 5:
                ParcelAddedToSuiteActivity parcelAddedToSuiteActivity = (ParcelAddedToSuiteActivity) target;
                Intrinsics.checkNotNullParameter(parcelAddedToSuiteActivity, "this$0");
                parcelAddedToSuiteActivity.finish();
                return;
            case 6:
                ParcelPickedActivity parcelPickedActivity = (ParcelPickedActivity) target;
                Intrinsics.checkNotNullParameter(parcelPickedActivity, "this$0");
                parcelPickedActivity.finish();
                return;
            case 7:
                PrintManifestActivity printManifestActivity = (PrintManifestActivity) target;
                Intrinsics.checkNotNullParameter(printManifestActivity, "this$0");
                printManifestActivity.finish();
                return;
            case 8:
                SuiteDropParcelsActivity suiteDropParcelsActivity = (SuiteDropParcelsActivity) target;
                Intrinsics.checkNotNullParameter(suiteDropParcelsActivity, "this$0");
                // With at least one dropped parcel, the list is sent on to the confirmation screen
                // and this screen closes, so Back does not return to it.
                if (suiteDropParcelsActivity.droppedParcelIds.size() != 0) {
                    createIntent = new Intent(suiteDropParcelsActivity, ParcelAddedToSuiteActivity.class);
                    createIntent.putExtra("PARCELS_LIST", suiteDropParcelsActivity.droppedParcelIds);
                    suiteDropParcelsActivity.startActivity(createIntent);
                    suiteDropParcelsActivity.finish();
                    return;
                }
                // An empty drop list keeps the user on this screen and only shows a message.
                ActivityUtils.INSTANCE.showMessage(suiteDropParcelsActivity, suiteDropParcelsActivity.getString(R.string.no_parcels_selected), null);
                return;
            case 9:
                ShipmentAdapter.ShipmentViewHolder shipmentViewHolder = (ShipmentAdapter.ShipmentViewHolder) target;
                Intrinsics.checkNotNullParameter(shipmentViewHolder, "$holder");
                // Read before the toggle, because the toggle changes visibility; for example, a
                // GONE item gives expand = true, and the arrow then turns to 0.
                boolean expand = shipmentViewHolder.item.getVisibility() != View.VISIBLE;
                ViewExpander.toggle(shipmentViewHolder.item);
                // The arrow turns to 270 degrees as the item folds and back to 0 as it unfolds.
                shipmentViewHolder.arrow.animate().rotation(expand ? 0.0f : 270.0f).start();
                return;
            default:
                // Type 10: opens the suites list from the fragment's context and closes nothing.
                ConsolidationFragment consolidationFragment = (ConsolidationFragment) target;
                Intrinsics.checkNotNullParameter(consolidationFragment, "this$0");
                consolidationFragment.startActivity(new Intent(consolidationFragment.getContext(), SuitesListActivity.class));
                return;
        }
    }
}
