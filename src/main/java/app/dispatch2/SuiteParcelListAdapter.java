/*
 * Shows a suite's parcels as rows with the parcel id and a check icon, blue for positions recorded
 * in selectedPositions and gray for the rest. The list and the selection map are public, so code
 * outside this adapter can change the selection and then refresh rows. onSelectionChanged is
 * stored but never run inside this adapter.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class SuiteParcelListAdapter extends RecyclerView.Adapter {
    public final ArrayList<SuiteParcelItem> parcels;
    public final Runnable onSelectionChanged;
    /**
     * Keyed by row position, and only the presence of a key is checked. If parcels gains or loses
     * items, these keys must be re-keyed or cleared so they keep marking the right rows.
     */
    public final HashMap<Integer, Integer> selectedPositions;

    public SuiteParcelListAdapter(ArrayList<SuiteParcelItem> parcels, Runnable onSelectionChanged) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcels, "parcels");
        this.parcels = parcels;
        this.onSelectionChanged = onSelectionChanged;
        this.selectedPositions = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return this.parcels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ParcelItemViewHolder itemHolder = (ParcelItemViewHolder) holder;
        itemHolder.nameText.setText(this.parcels.get(position).getParcelId());
        // Every row gets its icon set, so a recycled view keeps no check from an earlier row.
        Integer selected = this.selectedPositions.get(Integer.valueOf(position));
        if (selected != null) {
            itemHolder.arrowImage.setImageResource(R.drawable.square_blue_check);
        } else {
            itemHolder.arrowImage.setImageResource(R.drawable.square_gray_check);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // ParcelItemViewHolder is built over suite_parcel_item, the same row layout the select
        // adapters use.
        View view = layoutInflater.inflate(R.layout.suite_parcel_item, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ParcelItemViewHolder(view);
    }
}
