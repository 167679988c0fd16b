package app.dispatch

import com.belvonix.warehouse.network.model.CustomerSearchResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports the customers found to the presenter. No customers, or a failed call, is an empty
 * result.
 */
class CustomerSearchListener(private val interactor: ReceiveParcelInteractor) : Callback<CustomerSearchResult> {
    /**
     * The throwable is dropped. A network failure looks like a search that found nobody.
     */
    override fun onFailure(call: Call<CustomerSearchResult>, t: Throwable) {
        interactor.presenter.onEmptyResult()
    }

    override fun onResponse(call: Call<CustomerSearchResult>, response: Response<CustomerSearchResult>) {
        // A null body, a null customer list and an empty list all lead to onEmptyResult.
        val customers = response.body()?.customers
        if (customers.isNullOrEmpty())
            interactor.presenter.onEmptyResult()
        else
            interactor.presenter.onCustomersLoaded(customers)
    }
}
