/*
 * Maps each incoming value through mapper and passes the result to liveData.trySetValue.
 */
package app.ui2

import androidx.lifecycle.MediatorLiveData as t_2

class MapAndSetLambda(
    private val mapper: (Any?) -> Any?,
    private val liveData: t_2<Any?>
) : (Any) -> Unit {
    override fun invoke(value1: Any) {
        liveData.trySetValue(mapper(value1))
    }
}
