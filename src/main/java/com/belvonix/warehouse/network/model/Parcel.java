/*
 * Holds one parcel record as Gson maps it from JSON: every field carries its JSON key through
 * @SerializedName, and the class only stores values in its constructor and hands them back through
 * getters, with nothing computed in between. Fields whose names start with is, such as
 * isDangerousGood, are typed int rather than boolean, so the numbers in the JSON come through
 * unchanged. The nested ParcelSuite and User objects are returned as the same references that were
 * stored. Because the class is Serializable, Java serialization of a Parcel also needs the nested
 * User and ParcelSuite objects to be serializable.
 */
package com.belvonix.warehouse.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Parcel implements Serializable {
    @SerializedName("id")
    private final int id;
    @SerializedName("source")
    private final String source;
    @SerializedName("uuid")
    private final String uuid;
    /**
     * Read from parent_id. When Gson fills the object and the key is missing or null, an int field
     * keeps 0, so 0 and an absent value look the same.
     */
    @SerializedName("parent_id")
    private final int parentId;
    @SerializedName("parcel_type_id")
    private final int parcelTypeId;
    @SerializedName("is_consolidation_required")
    private final int isConsolidationRequired;
    @SerializedName("admin_id")
    private final int adminId;
    /**
     * Key user_id is read into userid, which getUserid returns. Nothing here checks that it
     * matches the nested user object held in the user field.
     */
    @SerializedName("user_id")
    private final int userid;
    @SerializedName("awb")
    private final String awb;
    @SerializedName("shipping_company_id")
    private final int shippingCompanyId;
    @SerializedName("payment_id")
    private final int paymentId;
    @SerializedName("shipment_number")
    private final int shipmentNumber;
    /**
     * The number has no unit of its own and means something only together with weightUnit. Nothing
     * in this class converts between units.
     */
    @SerializedName("weight_value")
    private final double weightValue;
    @SerializedName("weight_unit")
    private final String weightUnit;
    /**
     * Kept beside weightValue as a separate double. This class never compares the two or derives
     * one from the other.
     */
    @SerializedName("sor_weight")
    private final double sorWeight;
    /**
     * Height, width and length share the single unit string dimensionUnit, read from key
     * dimensions_unit. A volume such as 10 × 20 × 30 = 6000 is in that unit cubed, and the caller
     * must compute it.
     */
    @SerializedName("dimension_height")
    private final double dimensionHeight;
    @SerializedName("dimension_width")
    private final double dimensionWidth;
    @SerializedName("dimension_length")
    private final double dimensionLength;
    @SerializedName("dimensions_unit")
    private final String dimensionUnit;
    @SerializedName("taxes")
    private final double taxes;
    /**
     * Money values are doubles, so sums can pick up binary rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004. The currency string is stored separately and is never checked
     * against the amounts.
     */
    @SerializedName("amount")
    private final double amount;
    @SerializedName("currency")
    private final String currency;
    @SerializedName("website_id")
    private final int websiteId;
    @SerializedName("commodity_id")
    private final int commodityId;
    @SerializedName("parcel_status_id")
    private final int parcelStatusId;
    @SerializedName("manifest_id")
    private final int manifestId;
    @SerializedName("status")
    private final int status;
    @SerializedName("payment_status")
    private final int paymentStatus;
    @SerializedName("is_missing_invoice")
    private final int isMissingInvoice;
    @SerializedName("is_dangerous_good")
    private final int isDangerousGood;
    @SerializedName("is_over_weight")
    private final int isOverWeight;
    @SerializedName("is_over_size")
    private final int isOverSize;
    @SerializedName("shipa_email_status")
    private final int shipaEmailStatus;
    @SerializedName("invoice_url")
    private final int invoiceUrl;
    @SerializedName("description")
    private final String description;
    /**
     * Dates and timestamps stay raw strings exactly as they appear in the JSON. No format is
     * enforced, so callers must parse them.
     */
    @SerializedName("delivery_date")
    private final String deliveryDate;
    @SerializedName("created_at")
    private final String createdAt;
    /**
     * Key updated_at maps to updateAt, and the getter is getUpdateAt.
     */
    @SerializedName("updated_at")
    private final String updateAt;
    @SerializedName("deleted")
    private final int deleted;
    /**
     * Unlike the string fields, this field and user are not null-checked in the constructor, so
     * getParcelSuite and getUser can return null.
     */
    @SerializedName("parcel_suite")
    private final ParcelSuite parcelSuite;
    @SerializedName("user")
    private final User user;

    /**
     * Takes every value in field order. Many neighbouring parameters are int, so swapping two of
     * them still compiles and silently stores the wrong values. Gson finds no no-argument
     * constructor and can create a Parcel without running this one, so the checks below guard only
     * objects built in code.
     */
    public Parcel(int id, String source, String uuid, int parentId, int parcelTypeId, int isConsolidationRequired, int adminId, int userid, String awb, int shippingCompanyId, int paymentId, int shipmentNumber, double weightValue, String weightUnit, double sorWeight, double dimensionHeight, double dimensionWidth, double dimensionLength, String dimensionUnit, double taxes, double amount, String currency, int websiteId, int commodityId, int parcelStatusId, int manifestId, int status, int paymentStatus, int isMissingInvoice, int isDangerousGood, int isOverWeight, int isOverSize, int shipaEmailStatus, int invoiceUrl, String description, String deliveryDate, String createdAt, String updateAt, int deleted, ParcelSuite parcelSuite, User user) {
        // All ten String arguments are checked before any field is assigned, so a null string
        // throws and no partly filled Parcel is produced.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(awb, "awb");
        Intrinsics.checkNotNullParameter(weightUnit, "weightUnit");
        Intrinsics.checkNotNullParameter(dimensionUnit, "dimensionUnit");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(deliveryDate, "deliveryDate");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updateAt, "updateAt");
        this.id = id;
        this.source = source;
        this.uuid = uuid;
        this.parentId = parentId;
        this.parcelTypeId = parcelTypeId;
        this.isConsolidationRequired = isConsolidationRequired;
        this.adminId = adminId;
        this.userid = userid;
        this.awb = awb;
        this.shippingCompanyId = shippingCompanyId;
        this.paymentId = paymentId;
        this.shipmentNumber = shipmentNumber;
        this.weightValue = weightValue;
        this.weightUnit = weightUnit;
        this.sorWeight = sorWeight;
        this.dimensionHeight = dimensionHeight;
        this.dimensionWidth = dimensionWidth;
        this.dimensionLength = dimensionLength;
        this.dimensionUnit = dimensionUnit;
        this.taxes = taxes;
        this.amount = amount;
        this.currency = currency;
        this.websiteId = websiteId;
        this.commodityId = commodityId;
        this.parcelStatusId = parcelStatusId;
        this.manifestId = manifestId;
        this.status = status;
        this.paymentStatus = paymentStatus;
        this.isMissingInvoice = isMissingInvoice;
        this.isDangerousGood = isDangerousGood;
        this.isOverWeight = isOverWeight;
        this.isOverSize = isOverSize;
        this.shipaEmailStatus = shipaEmailStatus;
        this.invoiceUrl = invoiceUrl;
        this.description = description;
        this.deliveryDate = deliveryDate;
        this.createdAt = createdAt;
        this.updateAt = updateAt;
        this.deleted = deleted;
        this.parcelSuite = parcelSuite;
        this.user = user;
    }

    public final int getAdminId() {
        return this.adminId;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getAwb() {
        return this.awb;
    }

    public final int getCommodityId() {
        return this.commodityId;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final int getDeleted() {
        return this.deleted;
    }

    public final String getDeliveryDate() {
        return this.deliveryDate;
    }

    public final String getDescription() {
        return this.description;
    }

    public final double getDimensionHeight() {
        return this.dimensionHeight;
    }

    public final double getDimensionLength() {
        return this.dimensionLength;
    }

    public final String getDimensionUnit() {
        return this.dimensionUnit;
    }

    public final double getDimensionWidth() {
        return this.dimensionWidth;
    }

    public final int getId() {
        return this.id;
    }

    public final int getInvoiceUrl() {
        return this.invoiceUrl;
    }

    public final int getManifestId() {
        return this.manifestId;
    }

    public final int getParcelStatusId() {
        return this.parcelStatusId;
    }

    public final ParcelSuite getParcelSuite() {
        return this.parcelSuite;
    }

    public final int getParcelTypeId() {
        return this.parcelTypeId;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final int getPaymentId() {
        return this.paymentId;
    }

    public final int getPaymentStatus() {
        return this.paymentStatus;
    }

    public final int getShipaEmailStatus() {
        return this.shipaEmailStatus;
    }

    public final int getShipmentNumber() {
        return this.shipmentNumber;
    }

    public final int getShippingCompanyId() {
        return this.shippingCompanyId;
    }

    public final double getSorWeight() {
        return this.sorWeight;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * status, parcelStatusId and paymentStatus are three separate ints from three JSON keys. This
     * getter returns the one read from status.
     */
    public final int getStatus() {
        return this.status;
    }

    public final double getTaxes() {
        return this.taxes;
    }

    public final String getUpdateAt() {
        return this.updateAt;
    }

    public final User getUser() {
        return this.user;
    }

    public final int getUserid() {
        return this.userid;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final int getWebsiteId() {
        return this.websiteId;
    }

    public final String getWeightUnit() {
        return this.weightUnit;
    }

    public final double getWeightValue() {
        return this.weightValue;
    }

    /**
     * Returns the raw int from is_consolidation_required, so the caller must choose its own test.
     * The tests != 0 and == 1 give different answers for a value such as 2.
     */
    public final int isConsolidationRequired() {
        return this.isConsolidationRequired;
    }

    public final int isDangerousGood() {
        return this.isDangerousGood;
    }

    public final int isMissingInvoice() {
        return this.isMissingInvoice;
    }

    public final int isOverSize() {
        return this.isOverSize;
    }

    public final int isOverWeight() {
        return this.isOverWeight;
    }
}
