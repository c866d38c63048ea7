package resultwrappers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands the result of an Rx stream to a Kotlin function. kind is the number of the lambda the call
 * site stood for (8: the tracking attributes of the app start).
 */
class ResultConsumerWrapper<T : Any>(
    private val function: (T) -> Unit,
    private val kind: Int
) : Consumer<T> {

    override fun accept(result: T) {
        function(result)
    }
}
