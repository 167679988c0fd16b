package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import w6.b_2;

/**
 * Wraps the single parcel returned after a drop.
 */
public final class DropPackage implements Serializable {
    @b_2("parcel")
    private final Parcel parcel;

    public DropPackage(Parcel parcel) {
        this.parcel = parcel;
    }

    public final Parcel getParcel() {
        return this.parcel;
    }
}
