/*
 * Bundles the repositories and calculators that ConsumptionForecastCalculator and the forecast zip
 * in ForecastPipelineBuilder read.
 */
package consumption

import app.billing.BillingRepository
import readingage.ReadingAgeCalculator
import zalreria.PredictionRepository
import items.OfflineMeterReadingFetcher

class ForecastDependencies(
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val billingRepository: BillingRepository,
    val lastRefreshedCalculator: ReadingAgeCalculator,
    val offlineMeterReadingFetcher: OfflineMeterReadingFetcher
)
