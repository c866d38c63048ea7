/*
 * Feeds each new first-input value into combiner, paired with source's current value, and passes
 * the result to target.trySetValue.
 */
package app.ui2

import androidx.lifecycle.MediatorLiveData as t_2

class CombineFirstLambda(
    private val combiner: (Any?, Any?) -> Any?,
    private val source: NonNullLiveData<Any>,
    private val target: t_2<Any?>
) : (Any) -> Unit {
    override fun invoke(value1: Any) {
        target.trySetValue(combiner(value1, source.d()))
    }
}
