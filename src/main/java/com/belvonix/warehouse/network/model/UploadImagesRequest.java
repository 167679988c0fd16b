package com.belvonix.warehouse.network.model;

import checks.Checks;

import java.io.Serializable;
import java.util.ArrayList;

import json.ApiField;

import ui.BaseActivity;

/**
 * Request body for an image upload, listing items of the UI type BaseActivity.ImageItem.
 */
public final class UploadImagesRequest implements Serializable {

    @ApiField(value = "images")
    private final ArrayList<BaseActivity.ImageItem> imagesList;

    /**
     * The list must be non-null. An empty list is accepted.
     */
    public UploadImagesRequest(ArrayList<BaseActivity.ImageItem> imagesList) {
        Checks.checkNotNullParameter(imagesList, "imagesList");
        this.imagesList = imagesList;
    }

    public final ArrayList<BaseActivity.ImageItem> getImagesList() {
        return imagesList;
    }
}
