package errorwrappers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands the error of an Rx stream to a Kotlin function. kind is the number of the lambda the call
 * site stood for (14: the dashboard's load error).
 */
class ErrorConsumerWrapper(
    private val function: (Throwable) -> Unit,
    private val kind: Int
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        function(error)
    }
}
