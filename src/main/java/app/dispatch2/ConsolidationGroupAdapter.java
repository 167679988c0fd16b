/*
 * Lists consolidation groups from a map of keys to parcel lists, with one row per key showing the
 * key and a label for the kind of consolidation. The constructor copies the keys into a list once
 * so that rows have a fixed index order. That order comes from the HashMap's iteration order, not
 * from insertion order. Tapping a row goes to a ConsolidationClickListener built with the holder,
 * this adapter and the position.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ConsolidationGroupAdapter extends RecyclerView.Adapter {
    public final HashMap<String, ArrayList<SuiteParcelItem>> parcelsByKey;
    public final SuiteInfoResponse suiteInfo;
    /**
     * This is a snapshot of the map's keys, while the row count comes from the map itself, so the
     * two agree only while the map is left unchanged after construction.
     */
    public final List<String> keys;

    public ConsolidationGroupAdapter(HashMap<String, ArrayList<SuiteParcelItem>> parcels, SuiteInfoResponse suiteInfo) {
        this.parcelsByKey = parcels;
        this.suiteInfo = suiteInfo;
        Set<String> keySet = this.parcelsByKey.keySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keySet, "parcels.keys");
        this.keys = kotlin.collections.CollectionsKt.toList(keySet);
    }

    @Override
    public int getItemCount() {
        return this.parcelsByKey.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsolidationTypeViewHolder parcelHolder = (ConsolidationTypeViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcelHolder, "holder");
        parcelHolder.nameView.setText(this.keys.get(position));
        String key = this.keys.get(position);
        // A null key would throw here; the keys come from a HashMap, which allows one null key.
        kotlin.jvm.internal.Intrinsics.checkNotNull(key);
        // The prefix test is case-sensitive. A key starting with BC gets the box consolidation
        // label, and any other key, including bc or an empty string, gets the item consolidation
        // label.
        if (kotlin.text.StringsKt.startsWith(key,"BC",false)) {
            parcelHolder.typeView.setText(parcelHolder.itemView.getContext().getString(R.string.box_consolidation));
        } else {
            parcelHolder.typeView.setText(parcelHolder.itemView.getContext().getString(R.string.item_consolidation));
        }
        parcelHolder.itemView.setOnClickListener(new ConsolidationClickListener(parcelHolder, this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without a parent, as the other suite rows are, so RecyclerView
        // supplies its layout parameters.
        View view = layoutInflater.inflate(R.layout.suite_consolidation_parcel_item, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ConsolidationTypeViewHolder(view);
    }

    public static class ConsolidationTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView typeView;

        public ConsolidationTypeViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.type);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.type)");
            this.typeView = (TextView)findViewById2;
        }
    }
}
