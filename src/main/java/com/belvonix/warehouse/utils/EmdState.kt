package com.belvonix.warehouse.utils

/**
 * Scanner states that EmdWrapper reports to its listener.
 */
enum class EmdState {
    /**
     * Reordering these constants changes their ordinal() values and compareTo order.
     */
    IDLE, WAITING, SCANNING, DISABLED, ERROR
}
