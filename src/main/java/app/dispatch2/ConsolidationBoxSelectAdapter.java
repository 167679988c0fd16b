/*
 * Shows consolidation boxes as a checkable list, where each row gives a box UUID, the box's
 * billable weight in pounds and a blue or gray check icon. The constructor copies every box's UUID
 * into boxIds, which sets the row count. Each bind finds the box again in boxes by that UUID and
 * works out the weight as the larger of actual and dimensional weight. Selection is kept in
 * selectedPositions, keyed by row position, and binding a selected row also reports its UUID
 * through onBoxSelected.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ConsolidationBoxSelectAdapter extends RecyclerView.Adapter {
    public List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes;
    public List<String> boxIds;
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onBoxSelected;
    /**
     * Only whether a position is present as a key matters here; the stored value is never read.
     */
    public final HashMap<Integer, Integer> selectedPositions;

    public ConsolidationBoxSelectAdapter(List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onBoxSelected) {
        // A null list fails here, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxes, "bigParcels");
        this.boxes = boxes;
        this.onBoxSelected = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onBoxSelected;
        this.selectedPositions = new HashMap<>();
        this.boxIds = kotlin.collections.EmptyList.INSTANCE;
        ArrayList<String> ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.boxes, 10));
        for (UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements box : this.boxes) {
            // The raw UUID is kept, null included, so the match below finds every box.
            ids.add(box.getConsolidationBoxUUID());
        }
        this.boxIds = ids;
    }

    @Override
    public int getItemCount() {
        return this.boxIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ConsolidationBoxViewHolder boxHolder = (ConsolidationBoxViewHolder) holder;
        boxHolder.nameView.setText(this.boxIds.get(position));
        // Sets the weight view visible on every bind when there are boxes; nothing in this adapter
        // hides it again.
        if (!this.boxes.isEmpty()) {
            boxHolder.weightView.setVisibility(View.VISIBLE);
        }
        TextView textView = boxHolder.weightView;
        ArrayList<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> matches = new ArrayList<>();
        for (UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements box : this.boxes) {
            // The scan walks the whole list on every bind. When several boxes share a UUID, every
            // row with that UUID shows the first such box.
            if (kotlin.jvm.internal.Intrinsics.areEqual(box.getConsolidationBoxUUID(), this.boxIds.get(position))) {
                matches.add(box);
            }
        }
        // first cannot fail here, because every entry in boxIds came from a box in this same list.
        UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements boxMeasurements = kotlin.collections.CollectionsKt.first(matches);
        Double boxHeight = boxMeasurements.getHeight();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxHeight);
        double areaInIn = boxHeight.doubleValue();
        Double boxLength = boxMeasurements.getLength();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxLength);
        areaInIn *= boxLength.doubleValue();
        Double boxWidth = boxMeasurements.getWidth();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxWidth);
        double width = boxWidth.doubleValue();
        // Dimensional weight: volume divided by 139, shown instead of the actual weight when larger
        double volumetricWeight = (areaInIn * width) / 139;
        Double boxWeight = boxMeasurements.getWeight();
        kotlin.jvm.internal.Intrinsics.checkNotNull(boxWeight);
        double actualWeight = boxWeight.doubleValue();
        // Example: a 20 × 15 × 10 box has volume 3000, which gives 3000 / 139 ≈ 21.58. Against an
        // actual weight of 25 the actual weight is larger, so the row shows 25.00lb.
        double usefulWeight = volumetricWeight > actualWeight ? volumetricWeight : actualWeight;
        String weightStr = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(usefulWeight)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weightStr, "format(format, *args)");
        textView.setText(kotlin.jvm.internal.Intrinsics.stringPlus(weightStr, "lb"));
        // A selected row gets the blue icon and passes its UUID to onBoxSelected. This happens
        // again each time the row is rebound, for example on scroll, so the callback must accept
        // repeated calls with the same UUID.
        Integer status = this.selectedPositions.get(Integer.valueOf(position));
        if (status != null) {
            boxHolder.checkView.setImageResource(R.drawable.square_blue_check);
            this.onBoxSelected.invoke(this.boxIds.get(position));
            return;
        }
        // Every unselected row is reset to gray, so a recycled view never keeps a blue check.
        boxHolder.checkView.setImageResource(R.drawable.square_gray_check);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without a parent, so the root's layout attributes from
        // suite_parcel_item are not applied and RecyclerView gives it default layout parameters.
        View view = layoutInflater.inflate(R.layout.suite_parcel_item, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ConsolidationBoxViewHolder(view);
    }

    /**
     * Holds the name, weight and check views; the check icon is the ImageView found under
     * showMoreArrowImageView.
     */
    public static final class ConsolidationBoxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkView;
        public final TextView nameView;
        public final TextView weightView;

        public ConsolidationBoxViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.weight);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.weight)");
            this.weightView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.showMoreArrowImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.showMoreArrowImageView)");
            this.checkView = (ImageView) findViewById3;
        }
    }
}
