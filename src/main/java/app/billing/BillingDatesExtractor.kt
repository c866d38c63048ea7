/*
 * Turns an Optional list of billing data into the list of its billing periods. When orNull yields
 * null, it gives an empty list.
 */
package app.billing

import app.consumption4.orNull
import billing.BillingData
import billing.BillingPeriod
import java.util.Optional

internal object BillingDatesExtractor : (Optional<*>) -> Any? {
    override fun invoke(p1: Optional<*>): Any? {
        return p1.orNull()?.let { list ->
            list as List<BillingData>
            list.map { it.billingPeriod }
        } ?: emptyList<BillingPeriod>()
    }

}
