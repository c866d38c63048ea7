/*
 * Orders billing periods by start date, latest first.
 */
package billing.installment

import billing.BillingPeriod

class ValidityDateComparator<T> : Comparator<BillingPeriod> {
	override fun compare(o1: BillingPeriod, o2: BillingPeriod): Int = compareValues(o2.start, o1.start)
}
