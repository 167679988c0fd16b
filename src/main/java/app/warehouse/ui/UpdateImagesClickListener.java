/*
 * Handles two buttons on the parcel images screen, chosen by type. Type 0 opens the camera once
 * camera and storage permissions are granted, and otherwise asks for both permissions. Any other
 * value uploads the collected image parts for the current parcel through the presenter.
 */
package app.warehouse.ui;

import android.content.pm.PackageManager;
import android.view.View;

import com.belvonix.warehouse.activity.UpdateParcelImagesActivity;
import com.belvonix.warehouse.network.model.ParcelInfoResponse;
import com.belvonix.warehouse.network.model.UploadImagesRequest;

import androidx.core.content.ContextCompat;
import app.contract.UpdateImagesPresenter;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateImagesClickListener implements View.OnClickListener {
    public final int type;
    public final UpdateParcelImagesActivity target;

    /**
     * type 0 sets up the camera button; any other value sets up the upload button.
     */
    public UpdateImagesClickListener(UpdateParcelImagesActivity updateParcelImagesActivity, int type) {
        this.type = type;
        this.target = updateParcelImagesActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateParcelImagesActivity updateParcelImagesActivity = this.target;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(updateParcelImagesActivity, "this$0");
                // Both camera and storage permissions must already be granted to open the camera
                // directly; if either is missing, both are requested together.
                if (ContextCompat.checkSelfPermission(updateParcelImagesActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(updateParcelImagesActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // The camera opens straight away only when both checks pass; in every
                        // other case the code falls through to the permission request.
                        updateParcelImagesActivity.launchCamera();
                        return;
                    }
                }
                // CAMERA_PERMISSION_REQUEST_CODE is passed as the permission request code, so the
                // permission result handler must match on that same value.
                ActivityCompat.requestPermissions(updateParcelImagesActivity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, updateParcelImagesActivity.CAMERA_PERMISSION_REQUEST_CODE);
                return;
            // Default case: every type other than 0 uploads.
            default:
                Intrinsics.checkNotNullParameter(updateParcelImagesActivity, "this$0");
                // presenter and parcel must both be set before the click, or the matching branch
                // below throws UninitializedPropertyAccessException.
                UpdateImagesPresenter updateImagesPresenter = updateParcelImagesActivity.presenter;
                if (updateImagesPresenter != null) {
                    ParcelInfoResponse parcelInfoResponse = updateParcelImagesActivity.parcel;
                    if (parcelInfoResponse != null) {
                        // The parcel's pid identifies the upload, and the imageParts collected so
                        // far are wrapped in a single request.
                        updateImagesPresenter.uploadImages(parcelInfoResponse.getParcelPackage().getPid(), new UploadImagesRequest(updateParcelImagesActivity.imageParts));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("parcel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
        }
    }
}
