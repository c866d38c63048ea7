/*
 * Feeds each new second-input value into combiner, after source's current value, and passes the
 * result to target.trySetValue.
 */
package app.ui2

import androidx.lifecycle.MediatorLiveData as t_2

class CombineSecondLambda(
    private val combiner: (Any?, Any?) -> Any?,
    private val source: NonNullLiveData<Any>,
    private val target: t_2<Any?>
) : (Any) -> Unit {
    override fun invoke(value2: Any) {
        target.trySetValue(combiner(source.d(), value2))
    }
}
