package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Uses "success" and "msg" keys instead of "status" and "message", so it does not extend
 * BaseApiResponse.
 */
public final class LabelRecord2 implements Serializable {
    @SerializedName("msg")
    private String msg;
    /**
     * Label details for a single package, under the "package" key.
     */
    @SerializedName("package")
    private PackageRecord2 packageRecord2;
    @SerializedName("success")
    private boolean success;

    public LabelRecord2(boolean success, String msg, PackageRecord2 packageRecord2) {
        this.success = success;
        this.msg = msg;
        this.packageRecord2 = packageRecord2;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PackageRecord2 getPackageRecord2() {
        return this.packageRecord2;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPackageRecord2(PackageRecord2 packageRecord2) {
        this.packageRecord2 = packageRecord2;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
