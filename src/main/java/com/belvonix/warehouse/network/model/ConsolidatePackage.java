/*
 * Result payload of a consolidation, read by Gson from seven JSON keys. It holds single barcode
 * and invoice strings next to barcodes and invoices lists, plus secondary_barcodes, primary_uuid
 * and user_type. Every field is final and set once by the constructor, and each getter returns the
 * stored reference.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ConsolidatePackage implements Serializable {
    /**
     * The JSON key is barcode; the annotation, not the field name, decides the mapping.
     */
    @SerializedName("barcode")
    private final String barcodeURL;
    @SerializedName("barcodes")
    private final List<String> barcodes;
    @SerializedName("invoice")
    private final String invoice;
    @SerializedName("invoices")
    private final List<String> invoices;
    @SerializedName("primary_uuid")
    private final String primaryUUID;
    /**
     * Declared as ArrayList, while barcodes and invoices are plain List, so callers must pass an
     * ArrayList here.
     */
    @SerializedName("secondary_barcodes")
    private final ArrayList<String> secondaryBarcodes;
    @SerializedName("user_type")
    private final String userType;

    /**
     * Parameters come in a different order from the field declarations, so positional callers must
     * follow this signature: for example, the second argument is secondaryBarcodes, not barcodes,
     * and primaryUUID comes last.
     */
    public ConsolidatePackage(String barcodeURL,
                              ArrayList<String> secondaryBarcodes,
                              String invoice,
                              String userType,
                              List<String> barcodes,
                              List<String> invoices,
                              String primaryUUID) {
        this.barcodeURL = barcodeURL;
        this.secondaryBarcodes = secondaryBarcodes;
        this.invoice = invoice;
        this.userType = userType;
        this.barcodes = barcodes;
        this.invoices = invoices;
        this.primaryUUID = primaryUUID;
    }

    public final String getBarcodeURL() {
        return this.barcodeURL;
    }

    public final List<String> getBarcodes() {
        return this.barcodes;
    }

    public final String getInvoice() {
        return this.invoice;
    }

    public final List<String> getInvoices() {
        return this.invoices;
    }

    public final String getPrimaryUUID() {
        return this.primaryUUID;
    }

    public final ArrayList<String> getSecondaryBarcodes() {
        return this.secondaryBarcodes;
    }

    public final String getUserType() {
        return this.userType;
    }
}
