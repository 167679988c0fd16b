/*
 * Runnable for the printer settings screen with two actions. Code 0 refreshes the printer list: it
 * finds the NsdServiceAdapter behind the printers dialog's RecyclerView, hands a DeferredAction
 * for it to runOnUiThread, and logs how many services PrinterManager has discovered. Any other
 * code saves PRINTER_TYPE_WIFI as the selected printer type, notifies the activity and dismisses
 * the dialog. If printerManager or printersDialog is unset when its check is reached, an
 * UninitializedPropertyAccessException is thrown.
 */
package app.warehouse.ui;

import android.app.Dialog;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.PrinterSettingsActivity;

import java.util.HashMap;

import app.dispatch2.NsdServiceAdapter;
import app.ui.PrinterManager;
import kotlin.jvm.internal.Intrinsics;
import prefs.Prefs;

public final class PrinterSettingsTask implements Runnable {
    public final int action;
    public final PrinterSettingsActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        NsdServiceAdapter nsdServiceAdapter = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PrinterManager printerManager = this.activity.printerManager;
                if (printerManager != null) {
                    // Read only for the count logged below; the map is not changed here.
                    HashMap<String, NsdServiceInfo> hashMap = printerManager.discoveredServices;
                    Dialog dialog = this.activity.printersDialog;
                    if (dialog != null) {
                        // If the dialog's layout has no view with the id list, the refresh is
                        // skipped without an error.
                        if (dialog.findViewById(R.id.list) != null) {
                            Dialog dialog2 = this.activity.printersDialog;
                            if (dialog2 != null) {
                                RecyclerView.Adapter adapter = ((RecyclerView) dialog2.findViewById(R.id.list)).getAdapter();
                                // If the adapter is missing or of another type, DeferredAction is
                                // still handed to runOnUiThread, with a null adapter.
                                if (adapter instanceof NsdServiceAdapter) {
                                    nsdServiceAdapter = (NsdServiceAdapter) adapter;
                                }
                                this.activity.runOnUiThread(new DeferredAction(nsdServiceAdapter, this.activity));
                                // The count is taken when this task runs, after DeferredAction has
                                // been handed to runOnUiThread.
                                Log.d("Printers Found", String.valueOf(hashMap.size()));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("printersDialog");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("printersDialog");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("printerManager");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The printer type is saved before onPrinterSelectionChanged runs, so that handler
                // sees the new setting.
                Prefs.put("SELECTED_PRINTER_TYPE", "PRINTER_TYPE_WIFI");
                this.activity.onPrinterSelectionChanged();
                Dialog dialog3 = this.activity.printersDialog;
                if (dialog3 != null) {
                    // The dialog is dismissed only after onPrinterSelectionChanged returns. If
                    // printersDialog was never set, the preference is already saved when the
                    // exception is thrown.
                    dialog3.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("printersDialog");
                throw null;
        }
    }

    public PrinterSettingsTask(PrinterSettingsActivity printerSettingsActivity, int action) {
        this.action = action;
        this.activity = printerSettingsActivity;
    }
}
