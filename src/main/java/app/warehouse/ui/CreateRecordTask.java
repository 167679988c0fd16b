package app.warehouse.ui;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.activity.UpdateParcelImagesActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two follow-up actions for the record screen, chosen by the action code.
 */
public final class CreateRecordTask implements Runnable {
    public final int action;
    public final CreateRecordActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Any code other than 0 takes the default branch, which opens the image update screen.
        switch (this.action) {
            case 0:
                ComponentActivity this_run = this.activity;
                int i = CreateRecordActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                this_run.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                CreateRecordActivity this_run2 = this.activity;
                int i2 = CreateRecordActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                Intent intent = new Intent(this_run2, UpdateParcelImagesActivity.class);
                intent.putExtra("PARCEL", this_run2.parcelInfo);
                // The print URL is set to a dash here because this path starts the image screen
                // without a label to print.
                intent.putExtra("PRINT_URL", "-");
                this_run2.startActivity(intent);
                // Finishing after startActivity keeps the record screen off the back stack once
                // the image screen opens.
                this_run2.finish();
                return;
        }
    }

    public CreateRecordTask(CreateRecordActivity createRecordActivity, int i) {
        this.action = i;
        this.activity = createRecordActivity;
    }
}
