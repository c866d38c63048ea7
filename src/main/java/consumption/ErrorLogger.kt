package consumption

import timber.log.Timber


object ErrorLogger : (Throwable) -> Unit {
    /**
     * Passes the throwable to Timber.e and never rethrows it.
     */
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
