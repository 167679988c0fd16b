// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.ScannerException), which is not served by Maven.
package com.symbol.emdk.barcode;

/**
 * Thrown when the scanner cannot carry out a request.
 */
public class ScannerException extends Exception {

    public ScannerException(String message) {
        super(message);
    }
}
