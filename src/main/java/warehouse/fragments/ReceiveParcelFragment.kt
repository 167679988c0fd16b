/*
 * Receive-parcel screen. It inflates its layout and puts the receive-parcel string into the host
 * HomeActivity's page title. It keeps no state and starts no requests.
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

class ReceiveParcelFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.receive_parcel_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This expects a HomeActivity host; any other activity makes the cast throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as HomeActivity).findViewById<TextView>(R.id.page).text = getString(R.string.receive_parcel)
    }
}
