package app.communication

/**
 * Supplies the listener that routes online communication actions, or null when the current screen
 * has none.
 */
interface OnlineCommunicationHost {
    fun getRouter(): OnlineCommunicationListener?
}
