/*
 * Combines two optionals into a Pair, shaped as a two-argument combiner; the element types are
 * star-projected.
 */
package app.contract.usecase

import java.util.Optional

object PairOptionalsFunction : (Optional<*>, Optional<*>) -> Pair<Optional<*>, Optional<*>> {
    override fun invoke(
        nullableValue1: Optional<*>,
        nullableValue2: Optional<*>
    ): Pair<Optional<*>, Optional<*>> {
        return Pair(nullableValue1, nullableValue2)
    }
}
