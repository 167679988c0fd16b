/*
 * Runnable bound to a consolidation screen that does one of two things, chosen by an integer code:
 * 0 shows the scanned_parcel_no_in_box message, and any other value closes the screen.
 */
package app.warehouse.ui;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.CreateConsolidationMultiShipmentActivity;

import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CreateConsolidationTask implements Runnable {
    public final int action;
    public final CreateConsolidationMultiShipmentActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Any value other than 0, including negatives, takes the default branch and calls finish.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // No follow-up Runnable is passed, unlike the all-scanned message in
                // PickParcelsTask.
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.scanned_parcel_no_in_box), null);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
        }
    }

    public CreateConsolidationTask(CreateConsolidationMultiShipmentActivity createConsolidationMultiShipmentActivity, int action) {
        this.action = action;
        this.activity = createConsolidationMultiShipmentActivity;
    }
}
