/*
 * Shows a list of consolidation boxes, one row per entry in boxes, with the box UUID and a
 * billable weight in pounds. onCreateViewHolder inflates a shipment_item row, and BoxViewHolder
 * looks up its three views once. onBindViewHolder fills the row from boxes at that position and
 * gives the row's image an ActionClickListener built from this adapter and the position. The list
 * is read afresh on each bind, and the adapter holds no selection state.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

import java.util.Arrays;
import java.util.List;

public final class ConsolidationBoxAdapter extends RecyclerView.Adapter {
    /**
     * This field is public and can be reassigned from outside. getItemCount and every bind read it
     * directly, and each entry must have a non-null height, length, width and weight.
     */
    public List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onItemClick;

    public ConsolidationBoxAdapter(List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes,
                                   kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onItemClick) {
        this.boxes = boxes;
        this.onItemClick = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoxViewHolder boxHolder = (BoxViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxHolder, "holder");
        String boxId = boxes.get(position).getConsolidationBoxUUID();
        boxHolder.nameView.setText(boxId);

        UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements boxMeasurements = boxes.get(position);
        Double boxHeight = boxMeasurements.getHeight();
        // Each dimension and the weight goes through checkNotNull, so a box missing any of the
        // four makes the bind throw instead of showing a partial value.
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxHeight);
        double areaInIn = boxHeight;
        Double boxLength = boxMeasurements.getLength();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxLength);
        areaInIn *= boxLength;
        Double boxWidth = boxMeasurements.getWidth();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxWidth);
        double width = boxWidth;
        // Dimensional weight: volume divided by 139, shown instead of the actual weight when larger
        double volumetricWeight = (areaInIn * width) / 139;
        Double boxWeight = boxMeasurements.getWeight();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxWeight);
        double actualWeight = boxWeight;
        // Example: height 10, length 12 and width 14 give 1680 / 139 ≈ 12.086, and with an actual
        // weight of 8 the row shows 12.09lb. On a tie the actual weight is used.
        double usefulWeight = volumetricWeight > actualWeight ? volumetricWeight : actualWeight;

        // The value is rounded to two decimals in the device's default locale, so the decimal
        // separator may be a comma.
        String usefulWeightInTwoDecimalsStr = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(usefulWeight)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(usefulWeightInTwoDecimalsStr, "format(format, *args)");

        boxHolder.weightView.setText(kotlin.jvm.internal.Intrinsics.stringPlus(usefulWeightInTwoDecimalsStr, "lb"));
        // A new listener is made on every bind so that it captures this row's current position.
        boxHolder.checkView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attach set to false lets the row's layout parameters resolve
        // against the list, while RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.shipment_item, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ment_item, parent, false)");
        return new BoxViewHolder(view);
    }

    /**
     * Caches the name, weight and image views so that binding needs no repeated lookups. The casts
     * assume that name and weight are TextViews and removeParcelImageView is an ImageView in
     * shipment_item.
     */
    public static final class BoxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkView;
        public final TextView nameView;
        public final TextView weightView;

        public BoxViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.weight);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.weight)");
            this.weightView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.removeParcelImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.removeParcelImageView)");
            this.checkView = (ImageView) findViewById3;
        }
    }
}
