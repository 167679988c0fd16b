/*
 * Declares no methods; implementing it adds only the type.
 */
package app.contract;

public interface SuiteBoxesView {
}
