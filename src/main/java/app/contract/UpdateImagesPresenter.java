/*
 * Pairs uploading images for a parcel id with callbacks for the update response or an error
 * message.
 */
package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;
import com.belvonix.warehouse.network.model.UploadImagesRequest;

public interface UpdateImagesPresenter {
    void uploadImages(String parcelId, UploadImagesRequest request);
    void onImagesUpdated(UpdateParcelImagesResponse response);
    void onError(String message);
}
