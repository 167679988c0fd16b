/*
 * Describes one stored upload record: its own id, the id of its parcel, the file and source
 * strings, and created and updated timestamps kept as raw strings. Every field is final, and all
 * four strings must be non-null when the constructor is called.
 */
package com.belvonix.warehouse.network.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UploadResponse implements Serializable {

    @SerializedName(value = "id")
    private final int id;

    @SerializedName(value = "parcel_id")
    private final int parcelId;

    @SerializedName(value = "file")
    private final String file;

    @SerializedName(value = "source")
    private final String source;

    @SerializedName(value = "created_at")
    private final String createdAt;

    /**
     * Filled from updated_at and read through getUpdateAt. The strings are not parsed, so their
     * format is whatever the server sends.
     */
    @SerializedName(value = "updated_at")
    private final String updateAt;

    public UploadResponse(
            int id,
            int parcelId,
            String file,
            String source,
            String createdAt,
            String updateAt
    ) {
        // Only the strings are checked, because id and parcelId are primitive ints and cannot be
        // null.
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updateAt, "updateAt");
        this.id = id;
        this.parcelId = parcelId;
        this.file = file;
        this.source = source;
        this.createdAt = createdAt;
        this.updateAt = updateAt;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getFile() {
        return file;
    }

    public final int getId() {
        return id;
    }

    public final int getParcelId() {
        return parcelId;
    }

    public final String getSource() {
        return source;
    }

    public final String getUpdateAt() {
        return updateAt;
    }


}
