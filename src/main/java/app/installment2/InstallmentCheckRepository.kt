/*
 * Bundles the dependencies the installment-check mappers reach through: the prediction repository
 * for forecasts, the installment repository for installment information, and the reading-age
 * calculator exposed as cache.
 */
package app.installment2

import app.billing.BillingRepository
import billing.usage.MeterReadingRepository
import readingage.ReadingAgeCalculator
import zalreria.PredictionRepository
import installment.InstallmentRepository

class InstallmentCheckRepository(
    val billingRepository: BillingRepository,
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val calculator: MeterReadingRepository,
    val installmentRepository: InstallmentRepository,
    val preferences: Any,
    val cache: ReadingAgeCalculator
) : InstallmentCheckSource
