package app.communication

/**
 * Supplies the listener that routes online communication actions.
 */
interface OnlineCommunicationHost {
    fun getRouter(): OnlineCommunicationListener?
}
