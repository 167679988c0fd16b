/*
 * Holds a LabelRecord together with a file type string, and both can be replaced through setters
 * after construction.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelRecord implements Serializable {
    @SerializedName("label")
    private LabelRecord label;
    @SerializedName("file_type")
    private String fileType;

    /**
     * Only fileType is checked, so label may be null here and in getLabel.
     */
    public ParcelRecord(LabelRecord label, String fileType) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        this.label = label;
        this.fileType = fileType;
    }

    public final String getFileType() {
        return this.fileType;
    }

    public final LabelRecord getLabel() {
        return this.label;
    }

    /**
     * Rejects null; the error message names the parameter as <set-?>.
     */
    public final void setFileType(String fileType) {
        Intrinsics.checkNotNullParameter(fileType, "<set-?>");
        this.fileType = fileType;
    }

    /**
     * Accepts null, unlike setFileType.
     */
    public final void setLabel(LabelRecord label) {
        this.label = label;
    }
}
