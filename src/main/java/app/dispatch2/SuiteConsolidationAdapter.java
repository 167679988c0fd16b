/*
 * Shows consolidation suites in a RecyclerView, one suite_consolidation_parcel_item row per suite,
 * with its ID as the title and its parcel total followed by the consolidation string. Each bind
 * also attaches a new SuiteClickListener built from the holder, this adapter and the position, so
 * a recycled row carries the listener for the item it now shows. The suites list is kept by
 * reference and sets the row count.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.SuiteConsolidationItem;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SuiteConsolidationAdapter extends RecyclerView.Adapter<SuiteConsolidationAdapter.ConsolidationHolder> {

    public final ArrayList<SuiteConsolidationItem> suites;

    public SuiteConsolidationAdapter(ArrayList<SuiteConsolidationItem> suites) {
        Intrinsics.checkNotNullParameter(suites, "suites");
        this.suites = suites;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.suites.size();
    }

    @Override
    public void onBindViewHolder(ConsolidationHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.titleText.setText(this.suites.get(position).getSuiteId());
        SuiteConsolidationItem suite = this.suites.get(position);
        Intrinsics.checkNotNullExpressionValue(suite, "suites.get(position)");
        Intrinsics.checkNotNullParameter(suite, "suite");
        int currentSuiteTotalPlaced = 0;
        // Counts parcels whose isPlaced() equals 1; flags 1, 0, 1 give 2.
        for (SuiteParcelItem it : suite.getSuiteParcels()) {
            if (it.isPlaced() == 1) {
                currentSuiteTotalPlaced++;
            }
        }
        String.valueOf(currentSuiteTotalPlaced);
        // The text uses the full parcel count, e.g. three parcels give "3 " followed by the
        // consolidation string.
        holder.countText.setText(this.suites.get(position).getSuiteParcels().size() + " " + holder.itemView.getContext().getString(R.string.consolidation));
        holder.itemView.setOnClickListener(new SuiteClickListener(holder, this, position));
    }

    @Override
    public ConsolidationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false lets the row's layout_ attributes resolve
        // while RecyclerView does the attaching.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.suite_consolidation_parcel_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ConsolidationHolder(view);
    }

    public static class ConsolidationHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView countText;

        /**
         * Looks up the name and type views once per holder; a layout missing either ID fails the
         * not-null checks here.
         */
        public ConsolidationHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.name)");
            this.titleText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.type);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.type)");
            this.countText = (TextView) findViewById2;
        }
    }
}
