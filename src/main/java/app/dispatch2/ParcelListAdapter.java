/*
 * Binds a parcel list to a RecyclerView, one suite_parcel_item row per parcel with its UUID in the
 * NameViewHolder's nameText. Because the list is kept by reference, getItemCount reflects later
 * edits, which still need a notify call to redraw.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.Parcel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelListAdapter extends RecyclerView.Adapter<NameViewHolder> {
    public final ArrayList<Parcel> parcels;
    public final HashMap<Integer, Integer> indexMap;
    public final Runnable callback;

    public ParcelListAdapter(ArrayList<Parcel> parcels, Runnable callback) {
        Intrinsics.checkNotNullParameter(parcels, "parcels");
        this.parcels = parcels;
        this.callback = callback;
        this.indexMap = new HashMap<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.parcels.size();
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position indexes parcels directly, so it must be below the list's current size.
        holder.nameText.setText(this.parcels.get(position).getUuid());
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No root is passed, so the row's layout_ attributes are not turned into parent
        // LayoutParams; RecyclerView supplies defaults.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.suite_parcel_item, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NameViewHolder(view);
    }
}
