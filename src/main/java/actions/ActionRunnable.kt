package actions

/**
 * A deferred screen action handed to a view, which runs it when the user taps (the adjust
 * installment screen's uncertain-forecast action).
 */
fun interface ActionRunnable {
    fun run()
}
