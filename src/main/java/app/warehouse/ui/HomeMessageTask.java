/*
 * Runnable for the home screen that shows one of three messages, picked by an integer code. Code 0
 * shows parcels_not_exists, 1 shows error_loading_suite, and any other value shows
 * failed_to_pick_parcel. None of the messages is given a follow-up action.
 */
package app.warehouse.ui;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.HomeActivity;

import util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMessageTask implements Runnable {
    public final int action;
    public final HomeActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.parcels_not_exists), null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.error_loading_suite), null);
                return;
            // Example: codes 2 and -1 both reach this branch and show the failed-pick message.
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityUtils.INSTANCE.showMessage(this.activity, this.activity.getString(R.string.failed_to_pick_parcel), null);
                return;
        }
    }

    public HomeMessageTask(HomeActivity homeActivity, int action) {
        this.action = action;
        if (action != 1) {
            this.activity = homeActivity;
        } else {
            this.activity = homeActivity;
        }
    }
}
