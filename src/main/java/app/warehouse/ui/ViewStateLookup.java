package app.warehouse.ui;

import android.view.View;
import android.widget.TextView;

import com.belvonix.warehouse.activity.ConsolidationBox;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateLookup {
    // Applies enabled state and alpha to the view, then looks up the next view by id.
    public static View setStateAndFind(TextView textView, String expressionName, TextView checkedView, String parameterName, boolean enabled, float alpha, ConsolidationBox consolidationBox, int nextId) {
        // Both checks run before the view is touched, so a failed check changes nothing.
        Intrinsics.checkNotNullExpressionValue(textView, expressionName);
        Intrinsics.checkNotNullParameter(checkedView, parameterName);
        textView.setEnabled(enabled);
        textView.setAlpha(alpha);
        // The state set above stays applied even when no view with nextId exists and this returns
        // null.
        return consolidationBox.findViewById(nextId);
    }
}
