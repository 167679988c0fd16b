// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.StatusData), which is not served by Maven.
package com.symbol.emdk.barcode;

/**
 * A scanner's state, as delivered to a StatusListener.
 */
public class StatusData {

    public enum ScannerStates {
        IDLE,
        WAITING,
        SCANNING,
        DISABLED,
        ERROR
    }

    private final String friendlyName;
    private final ScannerStates state;

    public StatusData(String friendlyName, ScannerStates state) {
        this.friendlyName = friendlyName;
        this.state = state;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ScannerStates getState() {
        return state;
    }
}
