package app.dispatch

import app.contract.ConsolidationPresenterContract

/**
 * Carries the consolidation presenter to the listeners of its full and partial calls.
 */
class ConsolidationInteractor(val presenter: ConsolidationPresenterContract)
