/*
 * Routes row clicks from three list adapters through one listener, picking the action from the
 * kind tag that the chosen constructor sets. Kind 0 starts DispatchActivity with the company at
 * the captured position as the COMPANY extra. Kind 1 stores the chosen network printer's host,
 * port and service name in Prefs and then runs the adapter's refreshCallback. Kind 2 hands the
 * consolidation box UUID to the adapter's onItemClick. The adapter lists are read when the click
 * happens, so the position must still index them at that time.
 */
package app.dispatch2;

import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.view.View;

import com.belvonix.warehouse.activity.DispatchActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import prefs.Prefs;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {

    // 0: company grid item, 1: printer service item, 2: consolidation box item
    public final int kind;
    /**
     * The adapter whose lists the click reads; onClick casts it back to the type that matches
     * kind.
     */
    public final Object target;
    public final int position;
    
    @Override
    public final void onClick(View view) {
        switch(kind) {
        case 0:
            CompaniesGridAdapter adapter = (CompaniesGridAdapter)target;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intent intent = new Intent(adapter.context, DispatchActivity.class);
            intent.putExtra("COMPANY", adapter.companies.get(position));
            adapter.context.startActivity(intent);
            return;

        case 1:
            NsdServiceAdapter nsdAdapter = (NsdServiceAdapter)target;
            Intrinsics.checkNotNullParameter(nsdAdapter, "this$0");
            // services is looked up by the name at this position in sortedNames, so the two must
            // stay in step; a missing entry fails the not-null check below.
            NsdServiceInfo hostService = nsdAdapter.services.get(nsdAdapter.sortedNames.get(position));
            Intrinsics.checkNotNull(hostService);
            String s = hostService.getHost().toString();
            Intrinsics.checkNotNullExpressionValue(s, "list[keys[position]]!!.host.toString()");
            Prefs.put("PRINTER_IP", StringsKt.replace(s, "/", "", false));
            NsdServiceInfo portService = nsdAdapter.services.get(nsdAdapter.sortedNames.get(position));
            Intrinsics.checkNotNull(portService);
            Prefs.put("PRINTER_PORT", portService.getPort());
            NsdServiceInfo nameService = nsdAdapter.services.get(nsdAdapter.sortedNames.get(position));
            Intrinsics.checkNotNull(nameService);
            Prefs.put("PRINTER_NAME", nameService.getServiceName());
            // Runs only after all three printer values are stored.
            nsdAdapter.refreshCallback.run();
            return;

        // Reached for kind 2, which only the ConsolidationBoxAdapter constructor sets.
        default:
            ConsolidationBoxAdapter boxAdapter = (ConsolidationBoxAdapter)target;
            Intrinsics.checkNotNullParameter(boxAdapter, "this$0");
            Function1<String, Unit> resultCallback = boxAdapter.onItemClick;
            String consolidationBoxUUID = boxAdapter.boxes.get(position).getConsolidationBoxUUID();
            Intrinsics.checkNotNull(consolidationBoxUUID);
            resultCallback.invoke(consolidationBoxUUID);
            return;
        }
    }

	public ActionClickListener(CompaniesGridAdapter adapter, int position) {
		kind = 0;
		target = adapter;
		this.position = position;
	}

	public ActionClickListener(NsdServiceAdapter adapter, int position) {
		kind = 1;
		target = adapter;
		this.position = position;
	}

	public ActionClickListener(ConsolidationBoxAdapter adapter, int position) {
		kind = 2;
		target = adapter;
		this.position = position;
	}
}
