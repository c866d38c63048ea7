package util

import android.os.Bundle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The value stored under [key], of whatever type it was put; null when absent.
 */
@Suppress("DEPRECATION")
fun Bundle.readValue(key: String): Any? = get(key)

/**
 * Keeps [disposable] in this container, so it is disposed with it.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
