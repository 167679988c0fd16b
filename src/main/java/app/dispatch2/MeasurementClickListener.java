package app.dispatch2;

import android.view.View;

import app.ui.ViewExpander;

/**
 * Folds or unfolds one measurement row's shipping details and records the row's state.
 */
public final class MeasurementClickListener implements View.OnClickListener {
    public final ConsolidationAdapter owner;
    public final int position;
    public final ConsolidationAdapter.MeasurementViewHolder holder;

    public MeasurementClickListener(ConsolidationAdapter owner, int position, ConsolidationAdapter.MeasurementViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read before toggle, because expanding makes the view visible at once.
        boolean expand = this.holder.shippingDetailsLayout.getVisibility() != View.VISIBLE;
        ViewExpander.toggle(this.holder.shippingDetailsLayout);
        // The arrow points down while the details show and right while they are folded.
        this.holder.showMoreArrow.animate().rotation(expand ? 0.0f : 90.0f).start();
        // Stored in the model so a rebound row can restore its fold; it uses the position captured
        // at bind.
        this.owner.measurements.get(this.position).setShippingDetailsExpanded(expand);
    }
}
