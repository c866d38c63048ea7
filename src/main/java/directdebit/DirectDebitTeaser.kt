/*
 * Bundles an action tracker, the customer store, web links and analytics into one injectable
 * holder.
 */
package directdebit

import britetix.BriteTixTracker
import links.WebLinks
import session.CustomerStore
import tracking.Analytics

class DirectDebitTeaser(
    val actionTracker: BriteTixTracker,
    val customerStore: CustomerStore,
    val webLinks: WebLinks,
    val analytics: Analytics
)
