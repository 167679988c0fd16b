/*
 * A self-chaining runnable: the mode-0 instance passes a new mode-1 instance to the message dialog
 * as its follow-up action, so the back navigation runs as a second step. Both modes need the
 * fragment attached to an AppCompatActivity, or the cast throws.
 */
package warehouse.fragments

import androidx.appcompat.app.AppCompatActivity
import com.belvonix.parcelhub.R
import util.ActivityUtils

// Mode 0 reports that all parcels were scanned, any other mode navigates back.
class ActionRunnable(val fragment: ParcelListFragment, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> ActivityUtils.showMessage(
                fragment.activity as AppCompatActivity,
                fragment.getString(R.string.all_parcels_scanned),
                ActionRunnable(fragment, 1)
            )
            else -> {
                (fragment.activity as AppCompatActivity).onBackPressed()
            }
        }
    }
}
