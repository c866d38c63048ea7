package app.prognosis3

import unit.Percentage
import java.time.LocalDate

interface ContractCostData {
    fun getTotalCostInEuro(): Double
    fun getExpirationDate(): LocalDate
    fun getHighShortfallThresholdInEuro(): Double?
    fun getBasePriceCostInEuro(): Double
    fun getStartDate(): LocalDate
    /**
     * Both consumption totals are nullable, so callers must handle a contract that gives neither
     * unit.
     */
    fun getTotalConsumptionInKwh(): Double?
    fun getTotalConsumptionInCubicMetres(): Double?
    fun getConsumptionTrendConstantThreshold(): Percentage
    fun getEndDate(): LocalDate
}
