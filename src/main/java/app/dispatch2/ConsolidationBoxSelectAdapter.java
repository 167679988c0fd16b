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

/**
 * Selectable list of consolidation boxes showing billable weight, built the same way as
 * ConsolidationBoxAdapter.
 */
public final class ConsolidationBoxSelectAdapter extends RecyclerView.Adapter {
    public List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes;
    public List<String> boxIds;
    public final p9.l_2<String, h9.k_2> onBoxSelected;
    public final HashMap<Integer, Integer> selectedPositions;

    public ConsolidationBoxSelectAdapter(List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes, p9.l_2<? super String, h9.k_2> onBoxSelected) {
        g5.e_2.s(boxes, "bigParcels");
        this.boxes = boxes;
        this.onBoxSelected = (p9.l_2<String, h9.k_2>) onBoxSelected;
        this.selectedPositions = new HashMap<>();
        this.boxIds = i9.m_2.b;
        ArrayList<String> ids = new ArrayList<>(i9.f_2.o(this.boxes, 10));
        for (UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements box : this.boxes) {
            // String.valueOf turns a null UUID into "null", while the match below compares the raw
            // UUID, so such a box will not be found and binding throws.
            ids.add(String.valueOf(box.getConsolidationBoxUUID()));
        }
        this.boxIds = ids;
    }

    @Override
    public int getItemCount() {
        return this.boxIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        g5.e_2.s(holder, "holder");
        ConsolidationBoxViewHolder boxHolder = (ConsolidationBoxViewHolder) holder;
        boxHolder.nameView.setText(this.boxIds.get(position));
        // Only ever makes the weight visible; the view is never hidden again for an empty list.
        if (!this.boxes.isEmpty()) {
            boxHolder.weightView.setVisibility(0);
        }
        TextView textView = boxHolder.weightView;
        ArrayList<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> matches = new ArrayList<>();
        for (UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements box : this.boxes) {
            if (g5.e_2.m(box.getConsolidationBoxUUID(), this.boxIds.get(position))) {
                matches.add(box);
            }
        }
        UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements boxMeasurements = (UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements) i9.k_2.u(matches);
        Double boxHeight = boxMeasurements.getHeight();
        g5.e_2.p(boxHeight);
        double areaInIn = boxHeight.doubleValue();
        Double boxLength = boxMeasurements.getLength();
        g5.e_2.p(boxLength);
        areaInIn *= boxLength.doubleValue();
        Double boxWidth = boxMeasurements.getWidth();
        g5.e_2.p(boxWidth);
        double areaInCubic = boxWidth.doubleValue();
        // Dimensional weight: volume divided by 139, shown instead of the actual weight when larger
        double areaInWeight = (areaInIn * areaInCubic) / 139;
        Double boxWeight = boxMeasurements.getWeight();
        g5.e_2.p(boxWeight);
        double actualWeight = boxWeight.doubleValue();
        // The larger of volumetric (volume / 139) and actual weight, e.g. 10 by 10 by 10 gives
        // 7.19, so an actual 5.0 shows as "7.19lb".
        double usefulWeight = areaInWeight > actualWeight ? areaInWeight : actualWeight;
        String weightStr = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(usefulWeight)}, 1));
        g5.e_2.q(weightStr, "format(format, *args)");
        textView.setText(g5.e_2.B(weightStr, "lb"));
        Integer status = this.selectedPositions.get(Integer.valueOf(position));
        if (status != null) {
            boxHolder.checkView.setImageResource(R.drawable.square_blue_check);
            // Reported on each bind of a ticked row, so the same box may be reported repeatedly
            // while scrolling.
            this.onBoxSelected.c(this.boxIds.get(position));
            // Returns early so the gray icon below is not set over the blue one.
            return;
        }
        boxHolder.checkView.setImageResource(R.drawable.square_gray_check);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g5.e_2.s(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.suite_parcel_item, (ViewGroup) null, false);
        g5.e_2.q(view, "view");
        return new ConsolidationBoxViewHolder(view);
    }

    public static final class ConsolidationBoxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkView;
        public final TextView nameView;
        public final TextView weightView;

        public ConsolidationBoxViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.name);
            g5.e_2.q(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.weight);
            g5.e_2.q(findViewById2, "itemView.findViewById(R.id.weight)");
            this.weightView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.showMoreArrowImageView);
            g5.e_2.q(findViewById3, "itemView.findViewById(R.id.showMoreArrowImageView)");
            this.checkView = (ImageView) findViewById3;
        }
    }
}
