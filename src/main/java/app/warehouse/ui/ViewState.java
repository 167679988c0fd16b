/*
 * Sets a TextView's enabled state and alpha after Kotlin's null checks. AddParcelsFunction pairs
 * disabled with alpha 0.4 and enabled with alpha 1.0.
 */
package app.warehouse.ui;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState {
    public static void setViewState(TextView textView, String expressionName, TextView checkedView, String parameterName, boolean enabled, float alpha) {
        // A null view throws here, and the error names the given expression.
        Intrinsics.checkNotNullExpressionValue(textView, expressionName);
        Intrinsics.checkNotNullParameter(checkedView, parameterName);
        textView.setEnabled(enabled);
        textView.setAlpha(alpha);
    }
}
