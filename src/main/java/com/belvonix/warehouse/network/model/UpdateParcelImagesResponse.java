/*
 * Wraps a reply whose package key holds a list of UploadResponse records, each describing one
 * uploaded file. A null list is rejected at construction, and the getter hands back that same
 * list.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class UpdateParcelImagesResponse extends BaseApiResponse implements Serializable {

    @SerializedName(value = "package")
    private final ArrayList<UploadResponse> uploadPackage;


    public UpdateParcelImagesResponse(ArrayList<UploadResponse> uploadPackage) {
        Intrinsics.checkNotNullParameter(uploadPackage, "uploadPackage");
        this.uploadPackage = uploadPackage;
    }

    public final ArrayList<UploadResponse> getUploadPackage() {
        return uploadPackage;
    }


}
