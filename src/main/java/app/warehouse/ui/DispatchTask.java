package app.warehouse.ui;

import android.app.Activity;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.DispatchActivity;

import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one of three dispatch dialogs, chosen by the action code.
 */
public final class DispatchTask implements Runnable {
    public final int action;
    public final DispatchActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 shows the not-in-list message, 1 the success dialog, and any other value the
        // retry dialog.
        switch (this.action) {
            case 0:
                Activity this_run = this.activity;
                int i = DispatchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                ActivityUtils.dialogHelper.showMessage(this_run, this_run.getString(R.string.scanned_barcode_not_in_list), null);
                return;
            case 1:
                DispatchActivity this_run2 = this.activity;
                int i2 = DispatchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                ActivityUtils.dialogHelper.showSuccessDialog(this_run2);
                return;
            default:
                DispatchActivity this_run3 = this.activity;
                int i3 = DispatchActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_run3, "this$0");
                ActivityUtils.dialogHelper.showRetryDialog(this_run3);
                return;
        }
    }

    /**
     * Any action value outside 0 and 1 ends up at the retry dialog.
     */
    public DispatchTask(DispatchActivity dispatchActivity, int i) {
        this.action = i;
        this.activity = dispatchActivity;
    }
}
