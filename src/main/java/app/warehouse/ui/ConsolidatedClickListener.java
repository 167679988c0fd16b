/*
 * One listener serves three buttons on ConsolidatedActivity, and the caller chooses which one
 * through type. Type 0 closes the screen. Type 1 opens the consolidation record screen with the
 * current parcel under "PARCEL" and then closes this screen. Any other value opens the suites list
 * and then closes this screen.
 */
package app.warehouse.ui;

import android.content.Intent;
import android.view.View;

import com.belvonix.warehouse.activity.ConsolidatedActivity;
import com.belvonix.warehouse.activity.CreateConsolidationRecordActivity;
import com.belvonix.warehouse.activity.SuitesListActivity;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConsolidatedClickListener implements View.OnClickListener {
    public final int type;
    public final ConsolidatedActivity target;

    /**
     * type is not checked; any value other than 0 or 1 runs the suites-list branch.
     */
    public ConsolidatedClickListener(ConsolidatedActivity consolidatedActivity, int type) {
        this.type = type;
        this.target = consolidatedActivity;
    }

    @Override
    public final void onClick(View view) {
        ConsolidatedActivity consolidatedActivity = this.target;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(consolidatedActivity, "this$0");
                consolidatedActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(consolidatedActivity, "this$0");
                Intent intent = new Intent(consolidatedActivity, CreateConsolidationRecordActivity.class);
                ParcelInfoResponse parcelInfoResponse = consolidatedActivity.parcel;
                // parcel must be set before the click; if it is not, this branch throws instead of
                // opening the next screen.
                if (parcelInfoResponse != null) {
                    intent.putExtra("PARCEL", parcelInfoResponse);
                    consolidatedActivity.startActivity(intent);
                    // Closing right after starting the next screen takes this screen off the back
                    // stack.
                    consolidatedActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("parcel");
                throw null;
            // Default case: covers every type except 0 and 1.
            default:
                Intrinsics.checkNotNullParameter(consolidatedActivity, "this$0");
                consolidatedActivity.startActivity(new Intent(consolidatedActivity, SuitesListActivity.class));
                consolidatedActivity.finish();
                return;
        }
    }
}
