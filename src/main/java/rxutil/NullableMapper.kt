package rxutil

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a value with a function that may return null; null becomes an empty Maybe.
 */
class NullableMapper<T : Any, R : Any>(private val mapper: (T) -> R?) : Function<T, MaybeSource<R>> {
    override fun apply(value: T): MaybeSource<R> {
        val result = mapper(value) ?: return Maybe.empty()
        return Maybe.just(result)
    }
}
