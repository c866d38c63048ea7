/*
 * Maps a billing data record to its billing period for filtering.
 */
package personalmenu

import billing.BillingData

internal val MenuItemIdSelector = { billingData: BillingData -> billingData.billingPeriod }
