/*
 * Runnable that moves a record screen on to the next screen, using an
 * UpdateConsolidationBoxMeasurementsResponse. It builds a placeholder ReceiveParcelResponse that
 * carries only the parcel's pid and adds the first label path from the result as PRINT_URL. It
 * then starts the caller's intent and closes the activity. The activity's parcelInfo must already
 * hold a package, because each null along these chains fails a Kotlin null check with an
 * exception. Case 0 and the default branch run the same steps.
 */
package app.warehouse.ui;

import android.content.Intent;

import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.network.model.LabelRecord;
import com.belvonix.warehouse.network.model.Parcel;
import com.belvonix.warehouse.network.model.ParcelInfoPackage;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.ParcelObject;
import com.belvonix.warehouse.network.model.PayloadRecord;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;
import com.belvonix.warehouse.network.model.UpdateConsolidationBoxMeasurementsResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRecordResultTask implements Runnable {
    public final int action;
    public final CreateRecordActivity activity;
    public final Intent intent;
    /**
     * The measurement-update response. The label path sent as PRINT_URL is taken from its parcel's
     * label.
     */
    public final UpdateConsolidationBoxMeasurementsResponse result;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        ParcelInfoPackage parcelInfoPackage = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(result, "$result");
                // parcelInfo is read twice, once for the Parcel and once for the ParcelObject.
                // Both reads must yield a package, or checkNotNull throws NullPointerException.
                ParcelInfoResponse parcelInfoResponse = activity.parcelInfo;
                ParcelInfoPackage parcelInfoPackage1 = null;
                if (parcelInfoResponse != null) {
                    parcelInfoPackage1 = parcelInfoResponse.getParcelPackage();
                }
                Intrinsics.checkNotNull(parcelInfoPackage1);
                String pid = parcelInfoPackage1.getPid();
                // Apart from the pid in the third position, every field is zero, an empty string
                // or null.
                Parcel parcel = new Parcel(0, "", pid, 0, 0, 0, 0, 0, "", 0, 0, 0, 0.0d, "", 0.0d, 0.0d, 0.0d, 0.0d, "", 0.0d, 0.0d, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", 0, null, null);
                ParcelInfoResponse parcelInfoResponse2 = activity.parcelInfo;
                if (parcelInfoResponse2 != null) {
                    parcelInfoPackage = parcelInfoResponse2.getParcelPackage();
                }
                Intrinsics.checkNotNull(parcelInfoPackage);
                String pid2 = parcelInfoPackage.getPid();
                ParcelObject parcelObject = new ParcelObject(parcel, pid2, "");
                // The response's first argument is empty. The ParcelObject carries the same pid
                // both inside its Parcel and as its second field.
                intent.putExtra("PARCEL", new ReceiveParcelResponse("", parcelObject));
                LabelRecord label = result.getParcel().getLabel();
                Intrinsics.checkNotNull(label);
                List<PayloadRecord> payload = label.getPayload();
                Intrinsics.checkNotNull(payload);
                // Only the first payload record is used. Example: with two records, the first
                // record's package label path is sent, and an empty payload list makes get(0)
                // throw IndexOutOfBoundsException.
                intent.putExtra("PRINT_URL", payload.get(0).getLabel().getPackageLabel().getLabelPath());
                // The next screen is launched before finish, so this activity closes only after
                // the new one has been requested.
                activity.startActivity(intent);
                activity.finish();
                return;
            // Runs the same steps as case 0.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Intrinsics.checkNotNullParameter(result, "$result");
                ParcelInfoResponse parcelInfoResponse3 = activity.parcelInfo;
                ParcelInfoPackage parcelInfoPackage3 = null;
                if (parcelInfoResponse3 != null) {
                    parcelInfoPackage3 = parcelInfoResponse3.getParcelPackage();
                }
                Intrinsics.checkNotNull(parcelInfoPackage3);
                String pid3 = parcelInfoPackage3.getPid();
                Parcel parcel2 = new Parcel(0, "", pid3, 0, 0, 0, 0, 0, "", 0, 0, 0, 0.0d, "", 0.0d, 0.0d, 0.0d, 0.0d, "", 0.0d, 0.0d, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", "", "", "", 0, null, null);
                ParcelInfoResponse parcelInfoResponse4 = activity.parcelInfo;
                if (parcelInfoResponse4 != null) {
                    parcelInfoPackage = parcelInfoResponse4.getParcelPackage();
                }
                Intrinsics.checkNotNull(parcelInfoPackage);
                String pid4 = parcelInfoPackage.getPid();
                ParcelObject parcelObject2 = new ParcelObject(parcel2, pid4, "");
                intent.putExtra("PARCEL", new ReceiveParcelResponse("", parcelObject2));
                LabelRecord label2 = result.getParcel().getLabel();
                Intrinsics.checkNotNull(label2);
                List<PayloadRecord> payload2 = label2.getPayload();
                Intrinsics.checkNotNull(payload2);
                intent.putExtra("PRINT_URL", payload2.get(0).getLabel().getPackageLabel().getLabelPath());
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }

    public CreateRecordResultTask(CreateRecordActivity createRecordActivity, Intent intent, UpdateConsolidationBoxMeasurementsResponse response, int action) {
        this.action = action;
        this.activity = createRecordActivity;
        this.intent = intent;
        this.result = response;
    }
}
