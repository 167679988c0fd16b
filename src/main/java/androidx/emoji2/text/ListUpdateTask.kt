package androidx.emoji2.text

import app.dispatch2.ParcelItemAdapter
import com.belvonix.warehouse.activity.HomeActivity

/**
 * Takes a picked parcel off the home screen's ready list; once the list is empty the adapter's
 * callback runs.
 */
class ListUpdateTask(val adapter: ParcelItemAdapter, val id: String, val activity: HomeActivity) : Runnable {
    override fun run() {
        // No match leaves the list untouched, but the adapter is still notified below.
        val index = adapter.parcels.indexOfFirst { it.uuid == id }
        if (index != -1) {
            // This runs before the removal, so the index recorded is the parcel's position before
            // it is removed.
            adapter.indexMap[index] = index
            adapter.parcels.removeAt(index)
        }
        adapter.notifyDataSetChanged()
        // This also fires when the id was not found and the list was already empty.
        if (adapter.parcels.isEmpty()) {
            adapter.callback.run()
        }
    }
}
