/*
 * Main menu screen. It shows a version label and registers itself as the click listener for seven
 * menu entries. A click either swaps in the matching screen through WarehouseApp.showFragment
 * under a fixed tag, or starts the printer settings activity. After any click, matched or not, the
 * action bar's up indicator becomes the back arrow.
 */
package warehouse.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.WarehouseApp
import com.belvonix.warehouse.activity.HomeActivity
import com.belvonix.warehouse.activity.PrinterSettingsActivity

class HomeFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The label is the version string resource followed directly by the hard-coded number,
        // with no separator added. For example, a resource of "v" gives "v1.6.1", so the number
        // changes only when this literal is edited.
        view.findViewById<TextView>(R.id.versionNumber).text =
            getString(R.string.version) + "1.6.1"
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        // Each id maps to one destination, and each tag string is passed to showFragment together
        // with its fragment. An id not listed here navigates nowhere but still reaches the
        // indicator change after the when.
        when(view.id) {
            R.id.receive_parcel ->
                WarehouseApp.showFragment(ReceiveParcelFragment(),
                    "RECEIVE_FRAGMENT_TAG", activity as AppCompatActivity)
            R.id.create_record ->
                WarehouseApp.showFragment(CreateRecordFragment(),
                    "CREATE_RECORD_FRAGMENT_TAG", activity as AppCompatActivity)
            R.id.drop_parcel ->
                WarehouseApp.showFragment(DropParcelFragment(),
                    "DROP_PARCEL_FRAGMENT_TAG", activity as AppCompatActivity)
            R.id.consolidate ->
                WarehouseApp.showFragment(ConsolidationFragment(),
                    "CONSOLIDATE_FRAGMENT_TAG", activity as AppCompatActivity)
            R.id.pick_to_dispatch ->
                WarehouseApp.showFragment(PickToDispatchFragment(),
                    "PICK_TO_DISPATCH_FRAGMENT_TAG", activity as AppCompatActivity)
            R.id.dispatch ->
                WarehouseApp.showFragment(DispatchFragment(),
                    "DISPATCH_FRAGMENT_TAG", activity as AppCompatActivity)
            // Printers open as a separate activity rather than a fragment, yet this screen still
            // switches the up indicator afterwards.
            R.id.printers ->
                startActivity(Intent(context, PrinterSettingsActivity::class.java))
        }
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as HomeActivity).findViewById<TextView>(R.id.page).text = getString(R.string.parcel_hub)
        // Every entry routes to this fragment's onClick, which tells them apart by view id.
        requireView().findViewById<TextView>(R.id.receive_parcel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.create_record).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.drop_parcel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.consolidate).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.pick_to_dispatch).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.dispatch).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.printers).setOnClickListener(this)
    }
}
