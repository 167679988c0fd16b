/*
 * Adds no fields: carries only BaseApiResponse's message and status.
 */
package com.belvonix.warehouse.network.model;

import java.io.Serializable;

public final class CompaniesResponse extends BaseApiResponse implements Serializable {
}
