// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.BarcodeManager), which is not served by Maven.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives access to the device's scanner and keeps the connection listeners.
 */
public class BarcodeManager {

    public enum DeviceIdentifier {
        DEFAULT
    }

    public enum ConnectionState {
        CONNECTED,
        DISCONNECTED
    }

    public interface ScannerConnectionListener {
        void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
    }

    private final List<ScannerConnectionListener> connectionListeners = new ArrayList<>();
    private Scanner scanner;

    /**
     * Kept but never notified here; the real manager reports scanner connection changes.
     */
    public synchronized void addConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public synchronized void removeConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** The device has one scanner, returned for every request. */
    public synchronized Scanner getDevice(DeviceIdentifier deviceIdentifier) {
        if (scanner == null) {
            scanner = new Scanner();
        }
        return scanner;
    }

    public synchronized void release() {
        if (scanner != null) {
            scanner.release();
            scanner = null;
        }
        connectionListeners.clear();
    }
}
