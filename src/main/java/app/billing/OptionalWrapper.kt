/*
 * Wraps a BillingPeriod in a present Optional; a null input throws rather than giving an empty
 * Optional.
 */
package app.billing

import billing.BillingPeriod
import java.util.Optional

internal object OptionalWrapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return Optional.of(p1 as BillingPeriod)
    }
}
