package consumption

import timber.log.Timber


object ErrorLogger : (Throwable) -> Unit {
    /**
     * Passes the throwable to Timber.a.f and never rethrows it.
     */
    override fun invoke(t: Throwable) {
        Timber.a.f(t)
    }
}
