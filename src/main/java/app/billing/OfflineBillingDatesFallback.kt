/*
 * Error handler for getBillingDatesWithFallback. It logs the throwable at debug level and returns
 * the network payment plan Single for the same contract.
 */
package app.billing

import app.logging.AppLogger

internal class OfflineBillingDatesFallback(private val billingRepository: BillingRepositoryImpl,
                                private val contractNumber: String
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        AppLogger.d("Failed to get billing dates offline", p1 as Throwable)
        return billingRepository.getPaymentPlan(contractNumber)
    }
}
