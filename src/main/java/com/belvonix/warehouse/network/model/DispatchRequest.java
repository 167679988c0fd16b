package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.ArrayList;

import w6.b_2;

/**
 * Parcels to dispatch, sent under the "parcels" key.
 */
public final class DispatchRequest implements Serializable {
    @b_2("parcels")
    private final ArrayList<String> parcels;

    public DispatchRequest(ArrayList<String> parcels) {
        this.parcels = parcels;
    }

    public final ArrayList<String> getParcels() {
        return this.parcels;
    }
}
