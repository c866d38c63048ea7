package consumption

import sp.a_2

object ErrorLogger : (Throwable) -> Unit {
    /**
     * Passes the throwable to a_2.a.f and never rethrows it.
     */
    override fun invoke(t: Throwable) {
        a_2.a.f(t)
    }
}
