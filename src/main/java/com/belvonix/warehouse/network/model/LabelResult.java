/*
 * Mutable label outcome read from the JSON keys msg, package and success: a success flag, a
 * message and one PackageLabel. It uses success and msg rather than BaseApiResponse's status and
 * message, so it stands alone.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class LabelResult implements Serializable {
    @SerializedName("msg")
    private String msg;
    @SerializedName("package")
    private PackageLabel packageLabel;
    @SerializedName("success")
    private boolean success;

    /**
     * Takes success first, then msg and packageLabel.
     */
    public LabelResult(boolean success, String msg, PackageLabel packageLabel) {
        this.success = success;
        this.msg = msg;
        this.packageLabel = packageLabel;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PackageLabel getPackageLabel() {
        return this.packageLabel;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPackageLabel(PackageLabel packageLabel) {
        this.packageLabel = packageLabel;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
