/*
 * Lists suites waiting for dispatch in a RecyclerView, reusing suite_consolidation_parcel_item
 * rows. The suite name goes in the title, and the parcel count plus the parcels string goes in the
 * second field. Every bind attaches a fresh SuiteClickListener holding the holder, this adapter
 * and the position. The row count tracks the size of the suites list, which is kept by reference.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.SuiteParcelsToDispatch;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SuiteDispatchAdapter extends RecyclerView.Adapter<SuiteDispatchAdapter.SuiteHolder> {

    public final ArrayList<SuiteParcelsToDispatch> suites;

    public SuiteDispatchAdapter(ArrayList<SuiteParcelsToDispatch> suites) {
        Intrinsics.checkNotNullParameter(suites, "suites");
        this.suites = suites;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.suites.size();
    }

    @Override
    public void onBindViewHolder(SuiteHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.titleText.setText(this.suites.get(position).getSuite());
        // For example, a suite with 4 parcels shows "4 " followed by the parcels string.
        holder.countText.setText(this.suites.get(position).getParcels().size() + " " + holder.itemView.getContext().getString(R.string.parcels));
        holder.itemView.setOnClickListener(new SuiteClickListener(holder, this, position));
    }

    @Override
    public SuiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a root, unlike SuiteConsolidationAdapter, so RecyclerView assigns
        // default LayoutParams on attach.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.suite_consolidation_parcel_item, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SuiteHolder(view);
    }

    public static class SuiteHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView countText;

        /**
         * Caches the name and type TextViews so binding skips view lookups; missing IDs fail the
         * checks at construction.
         */
        public SuiteHolder(View view) {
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
