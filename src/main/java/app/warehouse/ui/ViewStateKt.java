package app.warehouse.ui;

import android.widget.TextView;

import runtime.Checks;

public final class ViewStateKt {
    /**
     * Same state change as setStateAndFind without the follow-on lookup; alpha 0.4 paired with
     * disabled is the dimmed look used by callers.
     */
    public static void setViewState(TextView textView, String expressionName, TextView checkedView, String parameterName, boolean enabled, float alpha) {
        Checks.checkNotNullExpressionValue(textView, expressionName);
        Checks.checkNotNullParameter(checkedView, parameterName);
        textView.setEnabled(enabled);
        textView.setAlpha(alpha);
    }
}
