/*
 * Posted as a task for SuiteDropParcelsActivity. Type 0 shows the wrong-suite message, and any
 * other value moves the dropped parcels to the confirmation screen and closes this one.
 */
package app.warehouse.ui;

import android.content.Intent;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.ParcelAddedToSuiteActivity;
import com.belvonix.warehouse.activity.SuiteDropParcelsActivity;

import kotlin.jvm.internal.Intrinsics;
import util.ActivityUtils;

public final class SuiteDropRunnable implements Runnable {
    public final int type;
    public final SuiteDropParcelsActivity target;

    public SuiteDropRunnable(SuiteDropParcelsActivity suiteDropParcelsActivity, int type) {
        this.type = type;
        this.target = suiteDropParcelsActivity;
    }

    @Override
    public final void run() {
        Intent createIntent;
        SuiteDropParcelsActivity activity = this.target;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityUtils.INSTANCE.showMessage(activity, activity.getString(R.string.wrong_suite_parcel), null);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                createIntent = new Intent(activity, ParcelAddedToSuiteActivity.class);
                // Unlike the click path, this branch sends the list even when it is empty.
                createIntent.putExtra("PARCELS_LIST", activity.droppedParcelIds);
                activity.startActivity(createIntent);
                activity.finish();
                return;
        }
    }
}
