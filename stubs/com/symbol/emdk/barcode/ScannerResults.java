// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.ScannerResults), which is not served by Maven.
package com.symbol.emdk.barcode;

/**
 * Outcome of a scan.
 */
public enum ScannerResults {
    SUCCESS,
    FAILURE
}
