/*
 * Shows a suite's parcels as a checkable list, where each row has the parcel id, its actual weight
 * value followed by its unit, and a check icon. The constructor copies every parcel id into
 * parcelIds, which sets the row count and can shrink through removeParcels while parcels stays
 * whole. Binding therefore finds each row's parcel by id in the full list. Selection is a map
 * keyed by row position; binding a selected row reports its id through onParcelSelected, and
 * removeParcels resets the selection.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SuiteParcelSelectAdapter extends RecyclerView.Adapter {
    public List<SuiteParcelItem> parcels;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onParcelSelected;
    public final HashMap<Integer, Integer> selectedPositions;
    /**
     * This list holds the ids in display order. As long as it only loses entries, each lookup
     * during binding finds a matching parcel.
     */
    public List<String> parcelIds;

    public SuiteParcelSelectAdapter(List<SuiteParcelItem> parcels, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onParcelSelected) {
        this.parcels = parcels;
        this.onParcelSelected = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onParcelSelected;

        selectedPositions = new HashMap<>();
        parcelIds = kotlin.collections.EmptyList.INSTANCE;

        ArrayList<String> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.parcels, 10));
        for (SuiteParcelItem item : this.parcels) {
            ids.add(item.getParcelId());
        }
        parcelIds = ids;
    }

    /**
     * Takes the given parcels out of the list and clears the selection.
     */
    public final void removeParcels(List<String> ids) {
        ArrayList<String> remaining = new ArrayList<>(parcelIds);
        // removeAll drops every occurrence of each given id and ignores ids that are not in the
        // list. parcels itself keeps every item.
        remaining.removeAll(ids);
        parcelIds = remaining;
        // Positions shift once rows are removed, so old keys would mark different parcels.
        // Clearing the map avoids that, and onParcelSelected then receives an empty string in
        // place of an id.
        selectedPositions.clear();
        onParcelSelected.invoke("");
    }

    @Override
    public int getItemCount() {
        return parcelIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuiteParcelViewHolder parcelHolder = (SuiteParcelViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcelHolder, "holder");
        parcelHolder.nameView.setText(parcelIds.get(position));
        ArrayList<SuiteParcelItem> valueMatches = new ArrayList<>();
        for (SuiteParcelItem item : parcels) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.getParcelId(), parcelIds.get(position))) {
                valueMatches.add(item);
            }
        }
        // Value and unit are appended with no separator, so a value whose text is 2.5 with the
        // unit kg reads 2.5kg. When two parcels share an id, both scans return the same first
        // match.
        StringBuilder weightText = new StringBuilder().append(kotlin.collections.CollectionsKt.first(valueMatches).getActualWeightValue());
        ArrayList<SuiteParcelItem> unitMatches = new ArrayList<>();
        for (SuiteParcelItem item : parcels) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(item.getParcelId(), parcelIds.get(position))) {
                unitMatches.add(item);
            }
        }
        parcelHolder.weightView.setText(weightText.append(kotlin.collections.CollectionsKt.first(unitMatches).getActualWeightUnit()).toString());
        // A selected row turns blue and reports its id again on each rebind, so the listener sees
        // repeated calls with the same id.
        Integer status = this.selectedPositions.get(position);
        if (status != null) {
            parcelHolder.checkView.setImageResource(R.drawable.square_blue_check);
            onParcelSelected.invoke(parcelIds.get(position));
        } else {
            parcelHolder.checkView.setImageResource(R.drawable.square_gray_check);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.suite_parcel_item, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new SuiteParcelViewHolder(view);
    }

    public static final class SuiteParcelViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView weightView;
        public final ImageView checkView;

        public SuiteParcelViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.weight);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.weight)");
            this.weightView = (TextView)findViewById2;
            View findViewById3 = itemView.findViewById(R.id.showMoreArrowImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.showMoreArrowImageView)");
            this.checkView = (ImageView)findViewById3;
        }
    }
}
