// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.ScanDataCollection), which is not served by Maven.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * What one scan delivers to a DataListener: its result and the decoded data.
 */
public class ScanDataCollection {

    public static class ScanData {
        private final String data;

        public ScanData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    private final ScannerResults result;
    private final ArrayList<ScanData> scanData;

    public ScanDataCollection(ScannerResults result, List<ScanData> scanData) {
        this.result = result;
        this.scanData = new ArrayList<>(scanData);
    }

    public ScannerResults getResult() {
        return result;
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }
}
