package kotlinx.android.synthetic.main.activity_dispatch

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvonix.parcelhub.R

// The views of activity_dispatch that its activity uses, looked up in the activity's content view.

val Activity.page: TextView
    get() = findViewById(R.id.page)

val Activity.dispatch: TextView
    get() = findViewById(R.id.dispatch)

/**
 * The cast is unchecked: if this id names a view of another type, access throws
 * ClassCastException.
 */
val Activity.parcels: RecyclerView
    get() = findViewById(R.id.parcels)
