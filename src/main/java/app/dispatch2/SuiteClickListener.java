/*
 * Starts the screen for a tapped suite row from one of two list adapters. Each constructor stores
 * its adapter as Object, along with the row position and the holder's context. onClick then picks
 * the target screen by the adapter's runtime type. A SuiteDispatchAdapter row opens
 * PickParcelsActivity with the suite under PARCEL. Any other adapter is cast to
 * SuiteConsolidationAdapter, and its row is wrapped in a SuiteInfoResponse and sent to
 * ConsolidateActivity under SUITE.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvonix.warehouse.activity.ConsolidateActivity;
import com.belvonix.warehouse.activity.PickParcelsActivity;
import com.belvonix.warehouse.network.model.SuiteConsolidationItem;
import com.belvonix.warehouse.network.model.SuiteInfoResponse;
import com.belvonix.warehouse.network.model.SuitePackageResponse;

/**
 * Opens the suite of a tapped row: a suite with parcels to dispatch opens its pick screen, a suite
 * with consolidations opens its consolidation groups.
 */
public final class SuiteClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final Context context;

    public SuiteClickListener(SuiteDispatchAdapter.SuiteHolder holder, SuiteDispatchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.context = holder.itemView.getContext();
    }

    public SuiteClickListener(SuiteConsolidationAdapter.ConsolidationHolder holder, SuiteConsolidationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.context = holder.itemView.getContext();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the two constructors set adapter, so this check tells the two kinds of row apart.
        if (this.adapter instanceof SuiteDispatchAdapter) {
            intent = new Intent(this.context, PickParcelsActivity.class);
            intent.putExtra("PARCEL", ((SuiteDispatchAdapter) this.adapter).suites.get(this.position));
        } else {
            // The listed suite already holds its parcels that wait for consolidation.
            SuiteConsolidationItem suite = ((SuiteConsolidationAdapter) this.adapter).suites.get(this.position);
            intent = new Intent(this.context, ConsolidateActivity.class);
            // The count passed is the size of the suite's parcel list. For example, a suite
            // listing three parcels is sent with count 3 together with those three parcels.
            intent.putExtra("SUITE", new SuiteInfoResponse("", new SuitePackageResponse(suite.getId(),
                    suite.getSuiteId(), suite.getSuiteParcels().size(), suite.getSuiteParcels())));
        }
        this.context.startActivity(intent);
    }
}
