/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when SuppressedMethodHolder is first initialized. When
 * the lookup finds nothing, addSuppressed does nothing. The strategy property builds a new b_2 on
 * each read.
 */
package app.errors2

import wo.b_2
import wo.c_2
import java.lang.reflect.Method

open class ThrowableSuppressionHelper {

  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // The safe call skips invoke when no method was found, so the cause is left unchanged.
    SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
  }

  open val strategy: c_2
    get() = b_2()

  object SuppressedMethodHolder {
    val addSuppressedMethod: Method?

    // check the methods on Throwable to see if addSuppressed exists
    init {
      var foundMethod: Method? = null
      val methods = Throwable::class.java.methods
      for (method in methods) {
        if (method.name == "addSuppressed") {
          val parameters = method.parameterTypes
          // Only the overload that takes exactly one Throwable is accepted, which matches the
          // two-argument invoke call above.
          if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
            foundMethod = method
            break
          }
        }
      }
      addSuppressedMethod = foundMethod

      for (method in methods) {
        if (method.name == "getSuppressed") {
          break
        }
      }
    }
  }
}
