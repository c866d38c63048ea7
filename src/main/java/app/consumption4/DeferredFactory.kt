package app.consumption4

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCreate as DeferredValue
import app.messagecenter.MessageCenterSubscriber

/**
 * Wraps each value together with [block] into a [DeferredValue].
 */
class DeferredFactory<T : Any>(
  private val block: (T) -> Any?,
) : (T) -> Any? {
  /**
   * Each call creates a new DeferredValue. The block is handed along here, not called.
   */
  override fun invoke(originalValue: T): Any? = DeferredValue(MessageCenterSubscriber(block, originalValue))
}
