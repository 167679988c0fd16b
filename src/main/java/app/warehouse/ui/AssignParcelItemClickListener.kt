package app.warehouse.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import com.belvonix.warehouse.activity.AssignParcelActivity

class AssignParcelItemClickListener(val activity: AssignParcelActivity) :
    AdapterView.OnItemClickListener {
    /**
     * Selecting a suggestion stores the matching customer and then closes the keyboard; pos
     * indexes the adapter's customers list directly.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        activity.customer = activity.customerSearchAdapter.customers[pos];
        val imm = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // With nothing focused a throwaway View stands in, so the call gets a null token and no
        // keyboard is hidden.
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
