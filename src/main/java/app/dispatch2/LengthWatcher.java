/*
 * Keeps one box's length in the consolidation measurements in step with its text field. Every text
 * change parses the field into the element at the bound position and then calls updateRow, which
 * redraws that row and revalidates every box, so onValidityChanged fires on each keystroke. Only
 * onTextChanged acts on the change.
 */
package app.dispatch2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LengthWatcher implements TextWatcher {
    public final ConsolidationAdapter adapter;
    /**
     * Set once at bind; ConsolidationAdapter detaches this watcher on the next bind of the same
     * field, so writes never land on an old row.
     */
    public final int position;
    public final ConsolidationAdapter.MeasurementViewHolder holder;

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(
            CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(
            CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Empty or non-numeric text such as "." is stored as 0, which makes the row incomplete.
        if (StringsKt.toDoubleOrNull(s.toString()) != null) {
            // Text "40" stores 40.0; programmatic setText calls on the field reach this path too.
            this.adapter.measurements.get(this.position).setLength(Double.parseDouble(s.toString()));
        } else {
            this.adapter.measurements.get(this.position).setLength(0.0);
        }

        // Runs after the store, so the chargeable weight and validity are computed from the new
        // length.
        ConsolidationAdapter.updateRow(
                adapter,
                position,
                holder.checkImage,
                holder.animationView,
                holder.chargeableWeightText);
    }

    public LengthWatcher(ConsolidationAdapter adapter, int position, ConsolidationAdapter.MeasurementViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
