/*
 * Click listener for the printing screen. Code 0 closes it. Any other code opens
 * CreateRecordActivity with a placeholder ParcelInfoResponse that carries only the uuid of the
 * activity's current parcel, then closes the printing screen. The activity's parcel field must be
 * set before a non-zero listener is clicked; otherwise the click throws
 * UninitializedPropertyAccessException.
 */
package app.warehouse.ui;

import android.content.Intent;
import android.view.View;

import com.belvonix.warehouse.activity.CreateRecordActivity;
import com.belvonix.warehouse.activity.PrintingActivity;
import com.belvonix.warehouse.network.model.ParcelInfoPackage;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.ReceiveParcelResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PrintingClickListener implements View.OnClickListener {
    public final int action;
    public final PrintingActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent(this.activity, CreateRecordActivity.class);
                ReceiveParcelResponse receiveParcelResponse = this.activity.parcel;
                if (receiveParcelResponse != null) {
                    // The uuid becomes the fifth argument of ParcelInfoPackage. Every other field
                    // is empty, zero, true, null or an empty list.
                    String uuid = receiveParcelResponse.getParcelPackage().getParcel().getUuid();
                    ArrayList arrayList = new ArrayList();
                    // Sent under PARCEL as a ParcelInfoResponse, the same type CreateRecordTask
                    // forwards from the record screen's parcelInfo.
                    intent.putExtra("PARCEL", new ParcelInfoResponse("", new ParcelInfoPackage("", "", 0, "", uuid, "", "", true, "", arrayList, null, "", 0, 0)));
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("parcel");
                throw null;
        }
    }

    public PrintingClickListener(PrintingActivity printingActivity, int action) {
        this.action = action;
        this.activity = printingActivity;
    }
}
