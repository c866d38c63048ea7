/*
 * Orders BillingData ascending by billing period end date. A null argument throws through the !!
 * operator.
 */
package consumption

import billing.BillingData
import java.util.Comparator

class StartDateComparator : Comparator<BillingData> {
    override fun compare(o1: BillingData?, o2: BillingData?) =
        compareValues(
            o1!!.billingPeriod.endInclusive.atStartOfDay(),
            o2!!.billingPeriod.endInclusive.atStartOfDay()
        )
}
