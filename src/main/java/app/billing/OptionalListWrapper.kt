/*
 * Wraps a list in a present Optional, even when the list is empty.
 */
package app.billing

import java.util.Optional

internal object OptionalListWrapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return Optional.of(p1 as List<*>)
    }
}
