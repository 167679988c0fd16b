/*
 * Runnable for the pick-parcels screen whose actions chain together. Code 1 runs action 2 on the
 * UI thread, and 2 shows the all_parcels_scanned message with action 3 as its follow-up. Code 3,
 * or any code other than 0 to 2, finishes the activity. Action 0 shows the barcode_not_in_lint
 * message on its own.
 */
package app.warehouse.ui;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.PickParcelsActivity;

import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PickParcelsTask implements Runnable {
    public final int action;
    public final PickParcelsActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.barcode_not_in_lint), null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // runOnUiThread makes the message show on the main thread even when this task runs
                // on another thread.
                this.activity.runOnUiThread(new PickParcelsTask(this.activity, 2));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A code 3 task, which closes the screen, is handed to showMessage as this
                // message's follow-up action.
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.all_parcels_scanned), new PickParcelsTask(this.activity, 3));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
        }
    }

    public PickParcelsTask(PickParcelsActivity pickParcelsActivity, int action) {
        this.action = action;
        this.activity = pickParcelsActivity;
    }
}
