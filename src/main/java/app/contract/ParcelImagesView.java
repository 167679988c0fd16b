/*
 * Declares loading show and dismiss plus upload success and failure callbacks.
 */
package app.contract;

import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse;

public interface ParcelImagesView {
    void showLoading();
    void dismissLoading();
    void onImagesUploaded(UpdateParcelImagesResponse response);
    void onUploadFailed(String message);
}
