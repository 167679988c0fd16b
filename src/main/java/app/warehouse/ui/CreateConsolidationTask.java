package app.warehouse.ui;

import android.app.Activity;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.CreateConsolidationMultiShipmentActivity;

import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two UI actions on the given activity, chosen by the action code passed to the
 * constructor.
 */
public final class CreateConsolidationTask implements Runnable {
    public final int action;
    public final CreateConsolidationMultiShipmentActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 shows the parcel-not-in-box message; any other value finishes the activity, so
        // unknown codes close the screen.
        switch (this.action) {
            case 0:
                Activity this_run = this.activity;
                int i = CreateConsolidationMultiShipmentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                ActivityUtils.dialogHelper.showMessage(this_run, this_run.getString(R.string.scanned_parcel_no_in_box), null);
                return;
            default:
                Activity this_run2 = this.activity;
                int i2 = CreateConsolidationMultiShipmentActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                this_run2.finish();
                return;
        }
    }

    /**
     * The action code is not range-checked; every value but 0 falls through to the finish branch.
     */
    public CreateConsolidationTask(CreateConsolidationMultiShipmentActivity createConsolidationMultiShipmentActivity, int i) {
        this.action = i;
        this.activity = createConsolidationMultiShipmentActivity;
    }
}
