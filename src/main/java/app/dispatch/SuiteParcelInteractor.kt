package app.dispatch

import app.contract.SuiteParcelPresenterContract

/**
 * Carries the suite parcel presenter to the listeners of its add-to-suite calls.
 */
class SuiteParcelInteractor(val presenter: SuiteParcelPresenterContract)
