package app.dispatch

import com.belvonix.warehouse.network.model.AddParcelToSuiteResponse
import sa.b_2
import sa.d_2
import sa.v_2

/**
 * Reports the result of adding a parcel to a suite. A false status, or a failed call, goes to
 * showAddParcelError.
 */
class AddParcelToSuiteCallback(private val presenter: AddParcelToSuitePresenter) : d_2<AddParcelToSuiteResponse> {
    override fun a(call: b_2<AddParcelToSuiteResponse>, t: Throwable) {
        presenter.view.showAddParcelError(null)
    }

    override fun b(call: b_2<AddParcelToSuiteResponse>, response: v_2<AddParcelToSuiteResponse>) {
        val response4 = response.b
        if (response4.status)
            presenter.view.showParcelAdded(response4)
        else
            presenter.view.showAddParcelError(response4.message)
    }
}
