/*
 * Unwraps an Optional list, or throws Room's EmptyResultSetException when the Optional is empty,
 * so that a missing value takes the Rx error path.
 */
package app.billing

import androidx.room.rxjava3.EmptyResultSetException
import java.util.Optional

internal object OptionalListUnwrapper :  (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as Optional<*>).let { optional ->
            if (optional.isPresent) optional.get() as List<*> else {
                throw EmptyResultSetException("Entity not found")
            }
        }
    }
}
