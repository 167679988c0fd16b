/*
 * Declares one argumentless load call that returns nothing.
 */
package app.contract;

public interface DispatchListModel {
    void load();
}
