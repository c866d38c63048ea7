/*
 * Shared mutable holder for the current billing cycle: four collaborators plus start and end dates
 * that stay unset until assigned.
 */
package app.monthlyconsumption

import app.consumption4.BrinoTiaMapper
import app.consumption2.ConsumptionRepository
import zalreria.PredictionRepository
import readingage.ReadingAgeCalculator
import java.time.LocalDate

class BillingCycleState(
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val interpolatedConsumptionRepository: ConsumptionRepository,
    val meterReadingsRepository: ReadingAgeCalculator,
    val consumptionAllocator: BrinoTiaMapper,
) {
    /**
     * Reading either date before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var billingCycleStartDate: LocalDate
    lateinit var billingCycleEndDate: LocalDate
}
