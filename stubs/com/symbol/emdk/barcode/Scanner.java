// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.Scanner), which is not served by Maven.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's scanner: its listeners, enabled flag, trigger type and pending read are plain state.
 * Scan data reaches a DataListener from the device, not from this class.
 */
public class Scanner {

    public enum TriggerType {
        HARD
    }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    public TriggerType triggerType;

    private final List<DataListener> dataListeners = new ArrayList<>();
    private final List<StatusListener> statusListeners = new ArrayList<>();
    private boolean enabled;
    private boolean readPending;

    Scanner() {
    }

    public synchronized void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public synchronized void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public synchronized void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public synchronized void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * No status is sent here; the real scanner reports states such as IDLE to status listeners.
     */
    public synchronized void enable() {
        enabled = true;
    }

    public synchronized void disable() {
        enabled = false;
        readPending = false;
    }

    /** Arms one read; the scanner must be enabled. */
    public synchronized void read() throws ScannerException {
        if (!enabled) {
            throw new ScannerException("Scanner is not enabled");
        }
        readPending = true;
    }

    public synchronized void cancelRead() {
        readPending = false;
    }

    public synchronized boolean isReadPending() {
        return readPending;
    }

    public synchronized void release() {
        enabled = false;
        readPending = false;
        dataListeners.clear();
        statusListeners.clear();
    }
}
