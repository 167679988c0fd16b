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

/**
 * Lists consolidation boxes by UUID with their billable weight in pounds, and hands each row's
 * check view to ActionClickListener along with its position.
 */
public final class ConsolidationBoxAdapter extends RecyclerView.Adapter {
    public List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes;
    public final p9.l_2<String, h9.k_2> onItemClick;

    public ConsolidationBoxAdapter(List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> boxes,
                                   p9.l_2<? super String, h9.k_2> onItemClick) {
        this.boxes = boxes;
        this.onItemClick = (p9.l_2<String, h9.k_2>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoxViewHolder boxHolder = (BoxViewHolder) holder;
        g5.e_2.s(boxHolder, "holder");
        // The row text is the box UUID as returned, so a null UUID shows an empty label.
        String boxId = boxes.get(position).getConsolidationBoxUUID();
        boxHolder.nameView.setText(boxId);

        UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements boxMeasurements = boxes.get(position);
        Double boxHeight = boxMeasurements.getHeight();
        g5.e_2.p(boxHeight);
        // Height, length and width must all be non-null; each is checked before use, so a box
        // missing any one fails to bind.
        double areaInIn = boxHeight;
        Double boxLength = boxMeasurements.getLength();
        g5.e_2.p(boxLength);
        areaInIn *= boxLength;
        Double boxWidth = boxMeasurements.getWidth();
        g5.e_2.p(boxWidth);
        double areaInCubic = boxWidth;
        // Dimensional weight: volume divided by 139, shown instead of the actual weight when larger
        double areaInWeight = (areaInIn * areaInCubic) / 139;
        Double boxWeight = boxMeasurements.getWeight();
        g5.e_2.p(boxWeight);
        double actualWeight = boxWeight;
        // Billable weight is the larger of the two, e.g. 20 by 15 by 10 gives 3000 / 139 = 21.58,
        // which beats an actual 18.0 and shows as "21.58lb".
        double usefulWeight = areaInWeight > actualWeight ? areaInWeight : actualWeight;

        String format = "lb";
        // Format uses the default locale, so the decimal separator may be a comma on some devices.
        String usefulWeightInTwoDecimalsStr = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(usefulWeight)}, 1));
        g5.e_2.q(usefulWeightInTwoDecimalsStr, "format(format, *args)");

        boxHolder.weightView.setText(g5.e_2.B(usefulWeightInTwoDecimalsStr, format));
        // A new listener is made on every bind and captures the bound position, which goes stale
        // if rows are inserted or removed without a rebind.
        boxHolder.checkView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g5.e_2.s(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.shipment_item, parent, false);
        g5.e_2.q(view, "from(parent.context)\n   \u2026ment_item, parent, false)");
        return new BoxViewHolder(view);
    }

    public static final class BoxViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkView;
        public final TextView nameView;
        public final TextView weightView;

        public BoxViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.name);
            g5.e_2.q(findViewById, "itemView.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.weight);
            g5.e_2.q(findViewById2, "itemView.findViewById(R.id.weight)");
            this.weightView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.removeParcelImageView);
            g5.e_2.q(findViewById3, "itemView.findViewById(R.id.removeParcelImageView)");
            this.checkView = (ImageView) findViewById3;
        }
    }
}
