package kotlinx.android.synthetic.main.activity_create_consolidation_record

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvonix.parcelhub.R

// The views of activity_create_consolidation_record that its activity uses, looked up in the activity's content view.

val Activity.saveTextView: TextView
    get() = findViewById(R.id.saveTextView)

/**
 * The cast is unchecked: a layout view of another type throws ClassCastException on access.
 */
val Activity.dimensionsRecyclerView: RecyclerView
    get() = findViewById(R.id.dimensionsRecyclerView)

/**
 * Another package also declares page on Activity; the import decides which one a file uses.
 */
val Activity.page: TextView
    get() = findViewById(R.id.page)
