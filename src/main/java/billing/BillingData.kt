/*
 * Wraps a single billing period in a serializable container.
 */
package billing

import java.io.Serializable

data class BillingData(
    val billingPeriod: BillingPeriod
) : Serializable
