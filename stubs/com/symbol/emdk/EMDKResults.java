// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.EMDKResults), which is not served by Maven.
package com.symbol.emdk;

/**
 * Result of an EMDK request.
 */
public class EMDKResults {

    public enum STATUS_CODE {
        SUCCESS
    }

    public STATUS_CODE statusCode;

    public EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusString() {
        return statusCode.name();
    }
}
