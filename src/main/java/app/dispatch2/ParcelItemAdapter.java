/*
 * Feeds a RecyclerView from a parcel list, inflating suite_parcel_item for each row and showing
 * the parcel's UUID in the ParcelViewHolder's nameText. The list is held by reference, so the row
 * count follows its current size, and callers must notify the adapter after changing it.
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

public final class ParcelItemAdapter extends RecyclerView.Adapter<ParcelViewHolder> {
    public final ArrayList<Parcel> parcels;
    public final HashMap<Integer, Integer> indexMap;
    public final Runnable callback;

    public ParcelItemAdapter(ArrayList<Parcel> parcels, Runnable callback) {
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
    public void onBindViewHolder(ParcelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.nameText.setText(this.parcels.get(position).getUuid());
    }

    @Override
    public ParcelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only checks that the parent has a context; the value is not kept.
        Intrinsics.checkNotNullExpressionValue(parent.getContext(), "parent.context");
        // With a null root, the row gets no LayoutParams from the parent; RecyclerView gives it
        // default ones when attaching.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.suite_parcel_item, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ParcelViewHolder(view);
    }
}
