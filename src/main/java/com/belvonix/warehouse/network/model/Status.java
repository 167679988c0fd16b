/*
 * Lowercase constant names are what name() and Gson use as text.
 */
package com.belvonix.warehouse.network.model;

public enum Status {
    success,
    error,
    not_available
}
