package app.util

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

/**
 * The value of this Maybe, or, when it completes empty, the value of the Single that [fallback]
 * builds at that moment; as an Observable of one item.
 */
fun <T : Any> Maybe<T>.toObservableWith(fallback: () -> SingleSource<out T>): Observable<T> =
    switchIfEmpty(Single.defer(fallback)).toObservable()
