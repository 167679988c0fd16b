/*
 * Starts the ConsolidationBox screen when a row of a ConsolidationGroupAdapter is tapped. The
 * context comes from the row's holder when the listener is built. On a tap, the intent carries the
 * adapter's suiteInfo under SUITE and the key at the row's position under SUITE_ID.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvonix.warehouse.activity.ConsolidationBox;

/**
 * Opens the consolidation box of a tapped group, with the suite and the group's box key.
 */
public final class ConsolidationClickListener implements View.OnClickListener {
    public final ConsolidationGroupAdapter adapter;
    public final int position;
    public final Context context;

    public ConsolidationClickListener(ConsolidationGroupAdapter.ConsolidationTypeViewHolder holder, ConsolidationGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.context = holder.itemView.getContext();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, ConsolidationBox.class);
        intent.putExtra("SUITE", this.adapter.suiteInfo);
        // The position is fixed when the row is bound, so keys must still hold that index when the
        // row is tapped.
        intent.putExtra("SUITE_ID", this.adapter.keys.get(this.position));
        this.context.startActivity(intent);
    }
}
