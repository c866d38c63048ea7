package functionwrappers

import io.reactivex.rxjava3.functions.Function

/**
 * An Rx mapping function that applies a Kotlin function. kind is the number of the lambda the call
 * site stood for (6: the dashboard's contract data flow).
 */
class FunctionWrapper<T : Any, R : Any>(
    private val function: (T) -> R,
    private val kind: Int
) : Function<T, R> {

    override fun apply(value: T): R = function(value)
}
