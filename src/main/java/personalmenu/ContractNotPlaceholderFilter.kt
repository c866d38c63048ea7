/*
 * Predicate keeping billing periods whose invoice number differs from the constant shown.
 */
package personalmenu

import billing.BillingPeriod

internal val ContractNotPlaceholderFilter = { billingPeriod: BillingPeriod -> billingPeriod.invoiceNumber != "000000000000" }
