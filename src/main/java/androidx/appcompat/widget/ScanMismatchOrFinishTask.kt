package androidx.appcompat.widget

import android.app.Activity
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.activity.ConsolidationBox
import com.belvonix.warehouse.activity.CreateConsolidationRecordActivity
import com.belvonix.warehouse.activity.DropParcelToSuiteActivity
import com.belvonix.warehouse.activity.UpdateParcelImagesActivity
import util.ActivityUtils

/**
 * One Runnable for a few screens; each constructor picks what run does there.
 */
class ScanMismatchOrFinishTask private constructor(private val activity: Activity, private val code: Int) : Runnable {

    // A scanned parcel that is not in the box.
    constructor(activity: ConsolidationBox) : this(activity, 0)

    // A scanned suite that is not the parcel's suite.
    constructor(activity: DropParcelToSuiteActivity) : this(activity, 1)

    // The work of the screen is done.
    constructor(activity: CreateConsolidationRecordActivity) : this(activity, 2)

    /**
     * UpdateParcelImagesActivity shares code 2 with CreateConsolidationRecordActivity, so run
     * finishes this screen as well.
     */
    constructor(activity: UpdateParcelImagesActivity) : this(activity, 2)

    override fun run() {
        when (code) {
            // Codes 0 and 1 only show a message and leave the screen open. Every other code
            // finishes the activity.
            0 -> ActivityUtils.showMessage(activity, activity.getString(R.string.scanned_parcel_no_in_box), null)
            1 -> ActivityUtils.showMessage(activity, activity.getString(R.string.wrong_suite_parcel), null)
            else -> activity.finish()
        }
    }
}
