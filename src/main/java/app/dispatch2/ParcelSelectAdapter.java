/*
 * Shows one row per parcel, with its uuid and a check icon that reflects selection. Selection
 * lives in selectedPositions, keyed by row position: a non-null entry draws the blue check and a
 * missing entry draws the gray one. The map starts empty and this class never writes to it, so
 * rows stay gray until other code records a selection and the row is rebound.
 */
package app.dispatch2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.Parcel;

import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelSelectAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final ArrayList<Parcel> parcels;
    /**
     * Only whether a key is present matters for drawing; the stored value is never read here.
     */
    public final HashMap<Integer, Integer> selectedPositions;

    @Override
    public int getItemCount() {
        return this.parcels.size();
    }

    @Override
    public void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ParcelViewHolder parcelHolder = (ParcelViewHolder)holder;
        TextView nameView = parcelHolder.nameText;
        // The parcel's uuid fills the name slot of the shared item layout.
        nameView.setText(parcels.get(position).getUuid());
        // The icon is set on every bind, so a recycled view keeps no check from an earlier row.
        if (this.selectedPositions.get(position) != null) {
            parcelHolder.arrowImage.setImageResource(R.drawable.square_blue_check);
        } else {
            parcelHolder.arrowImage.setImageResource(R.drawable.square_gray_check);
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // With a null root, the item root's XML layout attributes are dropped, and RecyclerView
        // gives the view default layout params.
        View view = LayoutInflater.from(context)
                            .inflate(R.layout.suite_parcel_item, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ParcelViewHolder(view);
    }

    public ParcelSelectAdapter(
            ArrayList<Parcel> parcels, Runnable selectedCallback) {
        super();
        // Throws on a null list; the list is kept by reference, so later changes to it appear once
        // the adapter is notified.
        Intrinsics.checkNotNullParameter(parcels, "parcels");
        this.parcels = parcels;
        // A fresh map for each adapter, so selection starts out cleared.
        this.selectedPositions = new HashMap<>();
    }
}
