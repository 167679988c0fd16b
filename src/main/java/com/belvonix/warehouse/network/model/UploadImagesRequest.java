/*
 * Holds the image parts for an upload as a list of OkHttp multipart parts under the images key.
 * The list must not be null and is returned as stored, so parts added through the getter's list
 * change this object.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import okhttp3.MultipartBody;

/**
 * Request body for an image upload, listing the multipart parts of the photos.
 */
public final class UploadImagesRequest implements Serializable {

    @SerializedName(value = "images")
    private final ArrayList<MultipartBody.Part> imagesList;

    public UploadImagesRequest(ArrayList<MultipartBody.Part> imagesList) {
        Intrinsics.checkNotNullParameter(imagesList, "imagesList");
        this.imagesList = imagesList;
    }

    public final ArrayList<MultipartBody.Part> getImagesList() {
        return imagesList;
    }
}
