package app.meterreading3

private object SaveErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit {
        // Failures are only logged. No message is shown and dismiss is not called.
        sp.a_2.a.d("Failed to handle meter reading save", p1)
        return Unit
    }
}
