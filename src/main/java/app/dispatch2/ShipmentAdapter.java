/*
 * Shows shipments as a RecyclerView list in which each row is a titled group holding a nested list
 * of that shipment's box measurements. onBindViewHolder numbers the title and hangs an
 * ActivityClickListener on it with the holder. It then gives the row's inner RecyclerView a new
 * ConsolidationBoxAdapter over that shipment's list, paired with a RemoveMultiBoxFunction bound to
 * this adapter. The shipments list is kept by reference as passed in, so the inner lists the box
 * adapters get are the caller's own lists.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

import java.util.ArrayList;

import app.warehouse.ui.ActivityClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row per shipment: a header that folds the row, and the shipment's boxes, each of which can
 * be taken out again; callback gets the removed box's UUID.
 */
public final class ShipmentAdapter extends RecyclerView.Adapter<ShipmentAdapter.ShipmentViewHolder> {
    public final ArrayList<ArrayList<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements>> shipments;
    public final Function1<String, Unit> callback;

    public ShipmentAdapter(ArrayList<ArrayList<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements>> shipments,
                         Function1<? super String, Unit> callback) {
        this.shipments = shipments;
        // The unchecked cast narrows the wildcard type so the field can be typed Function1<String,
        // Unit>. Generics are erased, so nothing is checked at run time.
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        return this.shipments.size();
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder holder, int position) {
        // Positions start at zero, so the first row reads Shipment-1.
        holder.title.setText("Shipment-" + (position + 1));
        holder.title.setOnClickListener(new ActivityClickListener(holder));
        // holder.item is the view with id list in shipment_group_item. The cast fails if the
        // layout gives that view another type.
        RecyclerView boxes = (RecyclerView) holder.item;
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the boxes of the shipment it showed before.
        boxes.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        boxes.setAdapter(new ConsolidationBoxAdapter(this.shipments.get(position), new RemoveMultiBoxFunction(this)));
    }

    @Override
    public ShipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shipment_group_item, parent, false);
        return new ShipmentViewHolder(view);
    }

    /**
     * Looks up the title, the inner box list and the arrow once per inflated row. arrow is not
     * touched by onBindViewHolder.
     */
    public static final class ShipmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View item;
        public final ImageView arrow;

        public ShipmentViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.name);
            this.item = itemView.findViewById(R.id.list);
            this.arrow = itemView.findViewById(R.id.showMoreArrowImageView);
        }
    }
}
