package app.ui2

import java.util.Optional
import mapping.Mapper

class OptionalMapper<I, O> : Mapper {
    /**
     * A null input becomes an empty Optional rather than failing.
     */
    override fun apply(input: Any?): Any? = Optional.ofNullable(input)
}
