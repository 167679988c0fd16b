/*
 * Runnable for the dispatch screen, selected by an integer code. Code 0 shows the
 * scanned_barcode_not_in_list message, 1 hides the loading indicator, and any other value shows
 * the loading indicator.
 */
package app.warehouse.ui;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.DispatchActivity;

import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    public final int action;
    public final DispatchActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.scanned_barcode_not_in_list), null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.hideLoading(this.activity);
                return;
            // Every code other than 0 and 1 lands here. Example: 2 and -1 both show the loading
            // indicator.
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.showLoading(this.activity);
                return;
        }
    }

    public DispatchTask(DispatchActivity dispatchActivity, int action) {
        this.action = action;
        this.activity = dispatchActivity;
    }
}
