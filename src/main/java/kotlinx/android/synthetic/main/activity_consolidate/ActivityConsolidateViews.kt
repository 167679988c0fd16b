package kotlinx.android.synthetic.main.activity_consolidate

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belvonix.parcelhub.R

// The views of activity_consolidate that its activity uses, looked up in the activity's content view.

val Activity.list: RecyclerView
    get() = findViewById(R.id.list)
