/*
 * Returns the negated Long of a Number input, e.g. 5.9 gives -5.
 */
package rx.timeout

internal object NegateLongFunction : Function1<Any, Long> {
    override fun invoke(p1: Any): Long {
        return -(p1 as Number).toLong()
    }
}
