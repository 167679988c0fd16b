/*
 * Lists discovered network services held in a map keyed by name, showing each service's name in a
 * row. A separate list of keys maps row positions to map entries. That list is built in the
 * constructor and rebuilt whenever a view holder is created, in the map's own iteration order.
 * Each row's click goes to an ActionClickListener built with this adapter and the row position.
 */
package app.dispatch2;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class NsdServiceAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Runnable refreshCallback;
    /**
     * Position-to-key index into services; its order is HashMap iteration order, which can change
     * as entries are added.
     */
    public ArrayList<String> sortedNames;
    public HashMap<String, NsdServiceInfo> services;

    @Override
    public int getItemCount() {
        // The count comes from the map, not from the key list, so both must hold the same keys
        // when rows are bound.
        return this.services.size();
    }

    @Override
    public void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NsdViewHolder nsdHolder = (NsdViewHolder)holder;
        TextView nameView = nsdHolder.nameText;
        // Resolves the position to a key and then to a service; checkNotNull throws if that key
        // has left the map since the index was built.
        NsdServiceInfo service = this.services.get(this.sortedNames.get(position));
        Intrinsics.checkNotNull(service);
        nameView.setText(service.getServiceName());
        // The shared item layout's arrow is hidden on every bind, so recycled views never show it.
        nsdHolder.arrowImage.setVisibility(View.GONE);
        nsdHolder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Runs for each new view holder and rebuilds the names from the current keys, so each
        // service is listed once; the list is never sorted.
        Set<String> keys = this.services.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "list.keys");
        ArrayList<String> names = new ArrayList<>();
        CollectionsKt.toCollection(keys, names);
        this.sortedNames = names;
        View view = LayoutInflater.from(context)
                            .inflate(R.layout.suite_parcel_item, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NsdViewHolder(view);
    }

    public NsdServiceAdapter(
            HashMap<String, NsdServiceInfo> list, Runnable refreshCallback) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.services = list;
        this.refreshCallback = refreshCallback;
        Set<String> keys = this.services.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "list.keys");
        // Builds the first index in the map's iteration order; onCreateViewHolder replaces it from
        // the same keys.
        this.sortedNames = new ArrayList<>(keys);
    }
}
