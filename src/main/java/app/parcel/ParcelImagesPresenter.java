/*
 * Uploads a parcel's images. uploadImages shows loading and enqueues an update call with a
 * listener wrapping the interactor that holds this presenter; onImagesUpdated and onError dismiss
 * loading and forward the result to the view.
 */
package app.parcel;

import kotlin.jvm.internal.Intrinsics;
import app.contract.ParcelImagesView;
import app.contract.UpdateImagesPresenter;
import app.dispatch.ParcelImagesInteractor;
import app.dispatch.UpdateImagesListener;
import app.warehouse.net.UpdateParcelImagesCallback;
import app.warehouse.net.WarehouseApiClient;

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;
import com.belvonix.warehouse.network.model.UploadImagesRequest;

public final class ParcelImagesPresenter implements UpdateImagesPresenter {
    public final ParcelImagesView imagesView;
    public final ParcelImagesInteractor imagesCallbacks;

    public ParcelImagesPresenter(ParcelImagesView view) {
        this.imagesView = view;
        this.imagesCallbacks = new ParcelImagesInteractor(this);
    }

    @Override
    public void onImagesUpdated(UpdateParcelImagesResponse updateParcelImagesResponse) {
        this.imagesView.dismissLoading();
        this.imagesView.onImagesUploaded(updateParcelImagesResponse);
    }

    @Override
    public void onError(String message) {
        this.imagesView.dismissLoading();
        this.imagesView.onUploadFailed(message);
    }

    @Override
    public void uploadImages(String parcelId, UploadImagesRequest uploadImagesRequest) {
        Intrinsics.checkNotNullParameter(parcelId, "parcelId");
        this.imagesView.showLoading();
        WarehouseApiClient client = new WarehouseApiClient();
        UpdateImagesListener listener = new UpdateImagesListener(this.imagesCallbacks);
        // Only the request's image list is sent, with parcelId passed separately. The request
        // itself is not null-checked, and getImagesList is reached after loading is shown.
        client.api.updateParcelImages(parcelId, uploadImagesRequest.getImagesList()).enqueue(new UpdateParcelImagesCallback(listener));
    }
}
