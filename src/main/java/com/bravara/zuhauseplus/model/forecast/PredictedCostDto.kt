/*
 * Holds a predicted contract cost for ContractCostData: a date range, euro totals and base price,
 * plus optional expiration, consumption and threshold values.
 */
package com.bravara.zuhauseplus.model.forecast

import androidx.annotation.Keep
import app.prognosis3.ContractCostData
import unit.Percentage
import java.time.LocalDate

/**
 * The kWh and cubic-metre totals are separately nullable, so either one may be absent.
 */
@Keep
data class PredictedCostDto(
    override val startDate: LocalDate,
    override val endDate: LocalDate,
    override val expirationDate: LocalDate?,
    override val totalCostInEuro: Double,
    override val totalConsumptionInKwh: Double?,
    override val totalConsumptionInCubicMetres: Double?,
    override val basePriceCostInEuro: Double,
    override val highShortfallThresholdInEuro: Double?,
    override val consumptionTrendConstantThreshold: Percentage?,
) : ContractCostData
