package app.warehouse.ui;

import android.widget.CompoundButton;

import com.belvonix.warehouse.activity.AssignParcelActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The checkbox is inverted: checked means canConsolidate is false, and that value is what assignParcel
 * receives.
 */
public final class AssignParcelCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AssignParcelActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.canConsolidate = !isChecked;
    }

    public AssignParcelCheckListener(AssignParcelActivity assignParcelActivity) {
        this.activity = assignParcelActivity;
    }
}
