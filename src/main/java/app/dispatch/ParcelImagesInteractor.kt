package app.dispatch

import app.contract.UpdateImagesPresenter

/**
 * Carries the image upload presenter to the listener of its upload call.
 */
class ParcelImagesInteractor(val presenter: UpdateImagesPresenter)
