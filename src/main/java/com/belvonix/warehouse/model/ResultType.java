package com.belvonix.warehouse.model;

/**
 * Enumerates five result states: INITIAL, SUCCESS, ERROR, LOADING and UNAUTHROIZED.
 */
public enum ResultType {
    INITIAL, SUCCESS, ERROR, LOADING, UNAUTHROIZED
}
