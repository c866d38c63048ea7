/*
 * Wraps each input in an Optional, turning null into Optional.empty().
 */
package app.ui2

import java.util.Optional
import androidx.arch.core.util.Function as Mapper

class OptionalMapper<I, O> : Mapper<Any?, Any?> {
    override fun apply(input: Any?): Any? = Optional.ofNullable(input)
}
