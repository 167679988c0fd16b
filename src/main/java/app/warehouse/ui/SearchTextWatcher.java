/*
 * Waits until typing pauses before searching. Each edit cancels the pending search message and
 * posts a new one delayed by delayMillis, and AssignParcelSearchCallback runs the search when the
 * message arrives. For example, three quick keystrokes within the delay leave one message, so only
 * one search runs.
 */
package app.warehouse.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.belvonix.warehouse.activity.AssignParcelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final AssignParcelActivity activity;

    // Restarts the delayed search request on every text change.
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        AssignParcelActivity assignParcelActivity = this.activity;
        Handler handler = assignParcelActivity.handler;
        if (handler != null) {
            // Removing the pending message before posting keeps at most one search queued.
            handler.removeMessages(assignParcelActivity.searchMessageCode);
            AssignParcelActivity assignParcelActivity2 = this.activity;
            Handler handler2 = assignParcelActivity2.handler;
            if (handler2 != null) {
                handler2.sendEmptyMessageDelayed(assignParcelActivity2.searchMessageCode, assignParcelActivity2.delayMillis);
            } else {
                // The handler must exist before any text change arrives, or this throws.
                Intrinsics.throwUninitializedPropertyAccessException("searchRequestHandler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("searchRequestHandler");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // beforeTextChanged and onTextChanged do nothing apart from their null checks.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public SearchTextWatcher(AssignParcelActivity assignParcelActivity) {
        this.activity = assignParcelActivity;
    }
}
