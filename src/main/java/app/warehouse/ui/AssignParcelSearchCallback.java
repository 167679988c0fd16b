/*
 * When the delayed search message arrives, this reads the account field and asks the presenter to
 * search customers using the trimmed text.
 */
package app.warehouse.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.widget.AutoCompleteTextView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.AssignParcelActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runs the debounced search that SearchTextWatcher schedules; only messages whose what equals the
 * activity's searchMessageCode are acted on.
 */
public final class AssignParcelSearchCallback implements Handler.Callback {
    public final AssignParcelActivity activity;

    @Override
    public final boolean handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(message, "msg");
        // Any other message code falls through untouched, so the same Handler can carry other
        // messages.
        if (message.what == activity.searchMessageCode) {
            // A field that is empty or holds only spaces starts no search.
            boolean isNotEmpty = Boolean.valueOf(((CharSequence) StringsKt.trim(((AutoCompleteTextView) activity.findViewCached(R.id.account_id)).getText().toString())).toString().length() > 0).booleanValue();
            if (isNotEmpty) {
                Editable text = ((AutoCompleteTextView) activity.findViewCached(R.id.account_id)).getText();
                Intrinsics.checkNotNullExpressionValue(text, "account_id.text");
                Intrinsics.stringPlus("SW", text);
                activity.presenter.searchCustomers(StringsKt.trim(((AutoCompleteTextView) activity.findViewCached(R.id.account_id)).getText().toString()).toString());
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public AssignParcelSearchCallback(AssignParcelActivity assignParcelActivity) {
        this.activity = assignParcelActivity;
    }
}
