/*
 * Turns a list into an Observable that emits each element in order; for example, [A, B] emits A,
 * then B.
 */
package app.billing

import io.reactivex.rxjava3.core.Observable

internal object ListToObservableMapper :  (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return Observable.fromIterable(p1 as List<Any>)
    }
}
