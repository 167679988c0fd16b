/*
 * Consolidation screen. It inflates its layout and hands an ActivityClickListener that holds this
 * fragment to the suites list entry. It then writes the consolidation title into the host
 * activity's page text view.
 */
package warehouse.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.activity.HomeActivity
import app.warehouse.ui.ActivityClickListener

class ConsolidationFragment : Fragment() {



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.consolidation_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView is safe here because onViewCreated runs only after onCreateView has returned
        // the layout. The host must be a HomeActivity, or the title cast below throws.
        requireView().findViewById<TextView>(R.id.suites_list)
            .setOnClickListener(ActivityClickListener(this))
        (activity as HomeActivity).findViewById<TextView>(R.id.page).text = getString(R.string.consolidation)
    }
}
