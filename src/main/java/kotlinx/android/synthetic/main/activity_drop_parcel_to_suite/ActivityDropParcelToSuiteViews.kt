package kotlinx.android.synthetic.main.activity_drop_parcel_to_suite

import android.app.Activity
import android.widget.TextView
import com.belvonix.parcelhub.R

// The views of activity_drop_parcel_to_suite that its activity uses, looked up in the activity's content view.

val Activity.page: TextView
    get() = findViewById(R.id.page)

/**
 * Named like an id, but it returns the TextView with R.id.suiteId.
 */
val Activity.suiteId: TextView
    get() = findViewById(R.id.suiteId)
