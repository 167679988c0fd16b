package kotlinx.android.synthetic.main.activity_consolidated

import android.app.Activity
import android.widget.TextView
import com.belvonix.parcelhub.R

// The views of activity_consolidated that its activity uses, looked up in the activity's content view.

val Activity.done: TextView
    get() = findViewById(R.id.done)

/**
 * Each access looks the view up again; before setContentView the lookup finds nothing and this
 * getter throws.
 */
val Activity.add_parcel_details: TextView
    get() = findViewById(R.id.add_parcel_details)

val Activity.all_suites: TextView
    get() = findViewById(R.id.all_suites)
