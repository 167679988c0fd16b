/*
 * Lowercase constant names are what name() and Gson use as text.
 */
package com.belvonix.warehouse.network.model;

public enum SortType {
    destination,
    company
}
