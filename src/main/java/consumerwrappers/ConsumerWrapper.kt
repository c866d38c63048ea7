package consumerwrappers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value an Rx stream delivers to a Kotlin function. kind is the number of the lambda
 * the call site stood for (15: the dashboard's loaded data, 13: the launch tracking's error); both
 * only pass the value on.
 */
class ConsumerWrapper<T : Any>(
    private val function: (T) -> Unit,
    private val kind: Int
) : Consumer<T> {

    override fun accept(value: T) {
        function(value)
    }
}
