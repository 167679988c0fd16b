/*
 * Passes shipping company results from the interactor built around this presenter to the view.
 * Both outcomes call onCancel before showing the companies or the error message.
 */
package app.parcel;

import app.contract.DispatchContract;
import app.contract.ShippingCompaniesPresenterContract;
import app.dispatch.ShippingCompaniesInteractor;

import com.belvonix.warehouse.network.model.ShippingCompaniesResponse;

public final class ShippingCompaniesPresenter implements ShippingCompaniesPresenterContract {
    public final DispatchContract shippingView;
    public final ShippingCompaniesInteractor shippingCallbacks;

    public ShippingCompaniesPresenter(DispatchContract dispatchContract) {
        this.shippingView = dispatchContract;
        this.shippingCallbacks = new ShippingCompaniesInteractor(this);
    }

    @Override
    public void onShippingCompaniesLoaded(ShippingCompaniesResponse shippingCompaniesResponse) {
        this.shippingView.onCancel();
        this.shippingView.showCompanies(shippingCompaniesResponse);
    }

    @Override
    public void onError(String message) {
        // Same onCancel-first order as the success path.
        this.shippingView.onCancel();
        this.shippingView.showCompaniesError(message);
    }
}
