/*
 * Declares no methods, so implementers take on no obligations.
 */
package app.contract;

public interface ConsolidationRequiredView {
}
