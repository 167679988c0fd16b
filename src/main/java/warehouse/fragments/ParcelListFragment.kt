/*
 * Lists parcels to dispatch. onViewCreated builds a DispatchPresenter with this fragment as its
 * view and calls load on its callbacks. Results come back through showParcels or showError.
 * showParcels attaches a new adapter and a linear layout manager to the RecyclerView, and gives
 * the adapter a mode-0 ActionRunnable.
 */
package warehouse.fragments

import app.dispatch2.ParcelItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ParcelsListToDispatch
import app.contract.DispatchListView
import app.parcel.DispatchPresenter
import util.ActivityUtils

class ParcelListFragment : Fragment(), DispatchListView {

    override fun showParcels(listToDispatch: ParcelsListToDispatch) {
        // The runnable is kept in a field and given to the adapter. Running it in mode 0 shows the
        // all-scanned message with a back-navigation follow-up.
        runnable = ActionRunnable(this, 0)
        val adapter = ParcelItemAdapter(listToDispatch.parcelsList, runnable)
        val layoutManager = LinearLayoutManager(context)
        // The result can arrive after the view is gone; in that case the null check skips binding.
        // requireView below is reached only when the list exists.
        if (view?.findViewById<RecyclerView>(R.id.basic_list) != null) {
            requireView().findViewById<RecyclerView>(R.id.basic_list).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.basic_list).adapter = adapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.basic_tab_fragment_layout, container,
            false)
    }

    /**
     * A null message falls back to the generic load-failure text, so a message dialog appears
     * while the fragment is still attached; once detached there is no screen to show it on.
     */
    override fun showError(message: String?) {
        message?.let {
            ActivityUtils.showMessage(activity,
                it, null)
        } ?: kotlin.run {
            ActivityUtils.showMessage(activity,
                activity?.getString(R.string.failed_to_load_parcels), null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listView = view.findViewById(R.id.basic_list)
        val presenter = DispatchPresenter(this)
        presenter.dispatchCallbacks.load()
    }

    lateinit var listView: RecyclerView
    private lateinit var runnable: Runnable
}
