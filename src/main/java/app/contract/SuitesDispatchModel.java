/*
 * Declares a single argumentless load call with no return value.
 */
package app.contract;

public interface SuitesDispatchModel {
    void load();
}
