/*
 * Links a parcel to a suite and a user through numeric ids read from JSON, with active and
 * is_placed also kept as ints. Parcel holds one under parcel_suite.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ParcelSuite implements Serializable {
    @SerializedName("id")
    private final int id;
    /**
     * Here suite_id is an int, whereas ParcelInfoPackage reads a key of the same name as a String,
     * so the two cannot be assigned to each other directly.
     */
    @SerializedName("suite_id")
    private final int suiteId;
    @SerializedName("user_id")
    private final int userId;
    @SerializedName("parcel_id")
    private final int parcelId;
    @SerializedName("active")
    private final int active;
    @SerializedName("is_placed")
    private final int isPlaced;

    /**
     * Every field is primitive, so there are no null checks.
     */
    public ParcelSuite(int id, int suiteId, int userId, int parcelId, int active, int isPlaced) {
        this.id = id;
        this.suiteId = suiteId;
        this.userId = userId;
        this.parcelId = parcelId;
        this.active = active;
        this.isPlaced = isPlaced;
    }

    public final int getActive() {
        return this.active;
    }

    public final int getId() {
        return this.id;
    }

    public final int getParcelId() {
        return this.parcelId;
    }

    public final int getSuiteId() {
        return this.suiteId;
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * Returns the int from is_placed as is, not as a boolean.
     */
    public final int isPlaced() {
        return this.isPlaced;
    }
}
