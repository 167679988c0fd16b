package app.ui

/**
 * Told when the stored printer choice changes, so the screen can show it.
 */
interface PrinterSelectionListener {
    /**
     * Called after the new choice is stored, so it can be read back.
     */
    fun onPrinterSelectionChanged()
}
