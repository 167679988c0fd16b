/*
 * Shows the suites with parcels to dispatch as one RecyclerView tab. Once the view exists, it
 * shows the activity's loading dialog and starts a load through a new SuitesDispatchPresenter. The
 * presenter is given this fragment as its view, which provides hideLoading, showSuites and
 * showError.
 */
package warehouse.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.SuitesDispatchView
import app.dispatch2.SuiteDispatchAdapter
import app.parcel.SuitesDispatchPresenter
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.SuitesHavingParcelsToDispatchResponse
import util.ActivityUtils

/**
 * The suite tab of pick to dispatch: the suites holding parcels to dispatch, each opening its
 * parcels.
 */
class SuitesTabFragment : Fragment(), SuitesDispatchView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.basic_tab_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ActivityUtils shows at most one loading dialog per activity, so this does nothing if one
        // is already showing.
        ActivityUtils.showLoading(activity)
        SuitesDispatchPresenter(this).suitesCallbacks.load()
    }

    override fun hideLoading() {
        ActivityUtils.hideLoading(activity)
    }

    override fun showSuites(response: SuitesHavingParcelsToDispatchResponse) {
        // A reply that arrives after the view is gone is dropped here instead of failing.
        val list = view?.findViewById<RecyclerView>(R.id.basic_list) ?: return
        list.layoutManager = LinearLayoutManager(context)
        // A new adapter is set for each reply, so each load replaces the whole list.
        list.adapter = SuiteDispatchAdapter(response.result)
    }

    override fun showError(message: String?) {
        // Once detached there is no screen to show the message on.
        ActivityUtils.showMessage(activity,
            message ?: activity?.getString(R.string.failed_to_load_parcels), null)
    }
}
