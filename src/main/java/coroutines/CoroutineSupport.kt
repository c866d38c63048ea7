/*
 * Base for dispatchers that sit in a coroutine context as its ContinuationInterceptor. Each
 * intercepted continuation is wrapped in a DispatchedContinuation bound to this dispatcher, and
 * subclasses supply dispatch to run the blocks. The polymorphic get and minusKey overrides let
 * this element be found or removed through either the ContinuationInterceptor key or the
 * CoroutineSupport key.
 */
package coroutines

import internals.DispatchedContinuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class CoroutineSupport : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    /**
     * The cast lambda returns null for interceptors that aren't CoroutineSupport, so lookups by
     * this key skip them.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineSupport>(
        ContinuationInterceptor, { it as? CoroutineSupport })

    /**
     * Returns false only for instances that also implement InteractionCallback.
     */
    open fun isDispatchNeeded(): Boolean = this !is InteractionCallback

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return DispatchedContinuation(this, continuation)
    }

    // Removes this element when the key matches it, directly or through its base key
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = minusPolymorphicKey(key)

    /**
     * The cast assumes the continuation came from interceptContinuation; any other type throws
     * ClassCastException.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) = (continuation as DispatchedContinuation<*>).release()

    // Returns this element when the key matches it, directly or through its base key
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = getPolymorphicElement(key)

    override fun toString(): String = "${this.javaClass.simpleName}@${Logger.identityHex(this)}"
}
