/*
 * Runnable for the record screen with two actions. Code 0 routes a back press through the
 * activity's OnBackPressedDispatcher. Any other code opens UpdateParcelImagesActivity with the
 * current parcelInfo and closes this screen.
 */
package app.warehouse.ui;

import android.content.Intent;

import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.activity.UpdateParcelImagesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRecordTask implements Runnable {
    public final int action;
    public final CreateRecordActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default behavior.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, UpdateParcelImagesActivity.class);
                intent.putExtra("PARCEL", this.activity.parcelInfo);
                // A literal "-" is put as PRINT_URL here, where CreateRecordResultTask puts a
                // label path.
                intent.putExtra("PRINT_URL", "-");
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
        }
    }

    public CreateRecordTask(CreateRecordActivity createRecordActivity, int action) {
        this.action = action;
        this.activity = createRecordActivity;
    }
}
