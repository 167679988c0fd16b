package app.dispatch

import app.contract.ShippingCompaniesPresenterContract

/**
 * Carries the shipping companies presenter to the listener of the companies call.
 */
class ShippingCompaniesInteractor(val presenter: ShippingCompaniesPresenterContract)
