/*
 * Cost and consumption figures for one contract period, with optional expiration, shortfall
 * threshold and trend threshold.
 */
package app.prognosis3

import unit.Percentage
import java.time.LocalDate

interface ContractCostData {
    val totalCostInEuro: Double
    val expirationDate: LocalDate?
    val highShortfallThresholdInEuro: Double?
    val basePriceCostInEuro: Double
    val startDate: LocalDate
    val totalConsumptionInKwh: Double?
    val totalConsumptionInCubicMetres: Double?
    val consumptionTrendConstantThreshold: Percentage?
    val endDate: LocalDate
}
