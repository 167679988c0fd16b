/*
 * Declares no methods; it adds only a type to implementers.
 */
package app.contract;

public interface ScanView {
}
