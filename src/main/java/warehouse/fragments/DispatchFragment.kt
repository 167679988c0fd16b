package warehouse.fragments

import app.dispatch2.CompaniesGridAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.activity.HomeActivity
import com.belvonix.warehouse.network.model.ShippingCompaniesResponse
import app.contract.DispatchContract
import app.dispatch.ShippingCompaniesListener
import app.warehouse.net.WarehouseApiClient
import app.warehouse.net.ShippingCompaniesCallback
import app.parcel.ShippingCompaniesPresenter
import util.ActivityUtils

class DispatchFragment : Fragment(), DispatchContract {

    override fun onRetry() {
        ActivityUtils.showLoading(activity)
    }

    /**
     * Companies are appended to the existing adapter list, so a second response adds duplicates
     * instead of replacing them. Once the view is gone there is no list to fill.
     */
    override fun showCompanies(companiesResponse: ShippingCompaniesResponse) {
        val adapter = view?.findViewById<GridView>(R.id.companies)?.adapter as? CompaniesGridAdapter ?: return
        adapter.companies.addAll(companiesResponse.companies)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dispatch_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCancel() {
        ActivityUtils.hideLoading(activity)
    }

    /**
     * A null message falls back to the generic companies error text. Once detached there is no
     * screen to show it on.
     */
    override fun showCompaniesError(message: String?) {
        message?.let {
            ActivityUtils.showMessage(activity, it, null)
        } ?: kotlin.run {
            ActivityUtils.showMessage(activity,
                activity?.getString(R.string.error_loading_companies), null)
        }
    }

    /**
     * The adapter is attached before the request is sent, so showCompanies finds a
     * CompaniesGridAdapter on the grid while the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = ShippingCompaniesPresenter(this)
        val adapter = CompaniesGridAdapter(context!!)
        requireView().findViewById<GridView>(R.id.companies).adapter = adapter
        // The retry dialog is shown before the request is enqueued, not only when it fails.
        presenter.shippingView.onRetry()
        // Request the shipping companies; the result is handed to the presenter's interactor
        val interactor = presenter.shippingCallbacks
        val apiClient = WarehouseApiClient()
        val callback = ShippingCompaniesListener(interactor)
        // The response reaches the presenter's interactor through two callback wrappers, not
        // through this fragment directly.
        apiClient.api.getShippingCompanies().enqueue(ShippingCompaniesCallback(callback))
        (activity as HomeActivity).findViewById<TextView>(R.id.page).text = getString(R.string.dispatch)
    }

    private lateinit var presenter: ShippingCompaniesPresenter
}
