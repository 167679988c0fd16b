// Stand-in for the Zebra EMDK for Android (com.symbol.emdk.barcode.ScannerInfo), which is not served by Maven.
package com.symbol.emdk.barcode;

/**
 * Describes a scanner in connection changes.
 */
public class ScannerInfo {
}
