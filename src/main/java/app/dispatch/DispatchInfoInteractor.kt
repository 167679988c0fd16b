package app.dispatch

import app.contract.DispatchInfoPresenterContract

/**
 * Carries the company dispatch presenter to the listeners of its load and dispatch calls.
 */
class DispatchInfoInteractor(val presenter: DispatchInfoPresenterContract)
