/*
 * Single whose subscription behaviour is picked by kind. Kind 0 invokes source as a () -> Any and
 * emits its return value. Kind 1 treats source as a q_2 and passes the observer on to the
 * SingleSource that q_2 yields. Any other kind emits source itself at once. Failures while
 * obtaining the value or the SingleSource reach onError after onSubscribe, unless a kind 0
 * subscription was already disposed.
 */
package app.http

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

import androidx.recyclerview.widget.g_2
import app.api.CallExecutor

import app.util.throwing.q_2
import java.io.InterruptedIOException
import java.util.Objects

internal class SubscriptionSource(
    val source: Any,
    val kind: Int
): Single<Any>() {

    /**
     * Selects kind 0, so the executor is invoked as a () -> Any.
     */
    constructor(source: CallExecutor): this(source, 0)

    override fun g(observer: SingleObserver<in Any>) {
        when (kind) {
            0 -> {
                // onSubscribe is called first so the observer can dispose before source runs; the
                // disposed check below then skips the call.
                val disposable = g_2.a()
                observer.onSubscribe(disposable)

                if (disposable.isDisposed) {
                    return
                }

                val result: Any =
                    try {
                        // A source that is not a function fails this cast and is reported like any
                        // other throwable.
                        @Suppress("UNCHECKED_CAST")
                        (source as () -> Any).invoke()
                    } catch (ex: Throwable) {
                        b1.a_2.P(ex)

                        // After disposal the observer must not be called, so the error goes
                        // elsewhere: interrupts are logged, anything else goes to io.reactivex.rxjava3.plugins.RxJavaPlugins.onError.
                        if (!disposable.isDisposed) {
                            observer.onError(ex)
                        } else {
                            when (ex) {

                                is InterruptedException,
                                is InterruptedIOException -> {
                                    timber.log.Timber.v(ex, "Thread serving an already disposed subscription threw an interrupted exception")
                                }

                                else -> io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(ex)
                            }
                        }

                        return
                    }

                // A disposal that happens during the call suppresses the result.
                if (!disposable.isDisposed) {
                    observer.onSuccess(result)
                }
            }

            1 -> {
                val single: SingleSource<Any> =
                    try {
                        val result = (source as q_2<*>).get()
                        // A null supplier result becomes a NullPointerException carrying this
                        // message, which is caught below.
                        Objects.requireNonNull(result, "The singleSupplier returned a null SingleSource")
                        @Suppress("UNCHECKED_CAST")
                        result as SingleSource<Any>
                    } catch (ex: Throwable) {
                        b1.a_2.P(ex)

                        observer.onSubscribe(io.reactivex.rxjava3.internal.disposables.EmptyDisposable.INSTANCE)
                        observer.onError(ex)
                        return
                    }

                single.b(observer)
            }

            else -> {
                observer.onSubscribe(io.reactivex.rxjava3.internal.disposables.EmptyDisposable.INSTANCE)
                observer.onSuccess(source)
            }
        }
    }
}
