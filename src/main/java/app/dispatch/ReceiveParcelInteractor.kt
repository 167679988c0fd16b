package app.dispatch

import app.contract.AssignParcelPresenter

/**
 * Carries the receive presenter to the listeners of its search and receive calls.
 */
class ReceiveParcelInteractor(val presenter: AssignParcelPresenter)
