/*
 * Converts an extrapolated consumption and cost response from the App API into an
 * ExtrapolatedConsumptionDto. toExtrapolatedConsumptionDto is the entry point. The contract type
 * decides which monthly and daily series are read, and the same cost, total end consumption and
 * certainty mapping is applied in both cases. The helper mappers turn absent lists into empty
 * lists and absent objects into null. Each required field is passed through requireJsonValue
 * before it is parsed or converted.
 */
package app.mapping2

import app.prognosis3.ForecastCertainty
import app.util.parseLocalDate
import app.util.requireJsonValue
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictedCostResponseData
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictedTotalEndConsumption
import com.bravara.zuhauseplus.data.appapi.model.zalreria.RemoteExtrapolatedDailyConsumption
import com.bravara.zuhauseplus.data.appapi.model.zalreria.RemoteMonthlyConsumption
import com.bravara.zuhauseplus.data.appapi.model.userdata.PredictionContractTypeRemote
import com.bravara.zuhauseplus.model.consumption.DailyConsumptionDto
import com.bravara.zuhauseplus.model.consumption.MonthlyConsumptionDto
import com.bravara.zuhauseplus.model.forecast.ExtrapolatedConsumptionDto
import com.bravara.zuhauseplus.model.forecast.PredictedCostDto
import com.bravara.zuhauseplus.model.forecast.TotalEndConsumptionRecommendationDto
import unit.Percentage

/**
 * Only the first entry of extrapolatedFinalConsumption is examined. A null or empty list yields
 * CERTAIN right away, so later entries never affect the result.
 */
fun uncertaintyOf(response: ExtrapolatedConsumptionAndCostResponse): ForecastCertainty {
    val predictedFinalConsumption = response.extrapolatedFinalConsumption?.firstOrNull()
        ?: // Without a predicted final consumption the prediction counts as certain
        return ForecastCertainty.CERTAIN

    return predictedFinalConsumption
        .uncertainPrognosisFactors?.run {
            // The return inside run leaves uncertaintyOf directly. Flags are compared with ==
            // true, so a null flag counts as not set. With tooLittleInsight and unknown both true
            // the result is UNCERTAIN_TOO_LITTLE_INSIGHT, and with all three flags null or false
            // it is CERTAIN.
            return when {
                // The first factor that is set decides
                tooLittleInsight == true -> ForecastCertainty.UNCERTAIN_TOO_LITTLE_INSIGHT
                tooFewMeterReadings == true -> ForecastCertainty.UNCERTAIN_TOO_FEW_METER_READINGS
                unknown == true -> ForecastCertainty.UNCERTAIN_UNKNOWN
                else -> ForecastCertainty.CERTAIN
            }
        }
        ?: // Without uncertainty factors the prediction counts as certain
        ForecastCertainty.CERTAIN
}

/**
 * A null receiver maps to null, so callers can pass an absent predictedCost straight through.
 * Start date, end date, total cost and base cost go through requireJsonValue. The expiration date,
 * both consumption totals, the shortfall threshold and the trend percentage may be absent and then
 * stay null.
 */
fun PredictedCostResponseData?.toPredictedCostDto() =
    if (this == null) {
        null
    } else {
        PredictedCostDto(
            startDate = startDate.let { requireJsonValue(it); it.parseLocalDate() },
            endDate = endDate.let { requireJsonValue(it); it.parseLocalDate() },
            expirationDate = expirationDate?.parseLocalDate(),
            totalCostInEuro = totalCostInEuro.let { requireJsonValue(it); it.toDouble() },
            totalConsumptionInKwh = totalConsumption,
            totalConsumptionInCubicMetres = totalConsumptionInCubicMetres,
            basePriceCostInEuro = baseCostInEuro.let { requireJsonValue(it); it.toDouble() },
            highShortfallThresholdInEuro = highShortfallThresholdInEuro,
            consumptionTrendConstantThreshold = consumptionTrendUpInPercent?.let { Percentage(it.toDouble()) }
        )
    }

/**
 * A null list becomes an empty list rather than null. Otherwise entries are mapped one to one in
 * their original order, with date and value both passed through requireJsonValue.
 */
fun List<RemoteExtrapolatedDailyConsumption>?.toDailyConsumptionDtos() =
    this?.map { dailyConsumption ->
        DailyConsumptionDto(
            date = dailyConsumption.date.let { requireJsonValue(it); it.parseLocalDate() },
            value = dailyConsumption.value.let { requireJsonValue(it); it.toDouble() },
        )
    } ?: emptyList()

/**
 * This follows the same null-to-empty rule as the daily mapper. Every field of each month,
 * including summe mapped to sum, goes through requireJsonValue before conversion.
 */
private fun List<RemoteMonthlyConsumption>?.toMonthlyConsumptionDtos() =
    this?.map { monthlyConsumption ->
        MonthlyConsumptionDto(
            date = monthlyConsumption.date.let { requireJsonValue(it); it.parseLocalDate() },
            startDate = monthlyConsumption.startDate.let { requireJsonValue(it); it.parseLocalDate() },
            endDate = monthlyConsumption.endDate.let { requireJsonValue(it); it.parseLocalDate() },
            sum = monthlyConsumption.summe.let { requireJsonValue(it); it.toDouble() },
            average = monthlyConsumption.average.let { requireJsonValue(it); it.toDouble() },
            count = monthlyConsumption.count.let { requireJsonValue(it); it.toInt() },
        )
    } ?: emptyList()

/**
 * Any contract type other than GAS, including null, takes the else branch. Only the monthly and
 * daily series differ between the branches. There is no fallback to the general series when the
 * gas series are absent; they simply map to empty lists.
 */
fun toExtrapolatedConsumptionDto(
    remote: PredictionContractTypeRemote?,
    response: ExtrapolatedConsumptionAndCostResponse
): ExtrapolatedConsumptionDto =
    if (remote == PredictionContractTypeRemote.GAS) {
        ExtrapolatedConsumptionDto(
            monthlyConsumptions = response.extrapolatedMonthlyGasConsumptionInKwH.toMonthlyConsumptionDtos(),
            dailyConsumptions = response.extrapolatedDailyGasConsumptionInKwH.toDailyConsumptionDtos(),
            totalEndConsumptionRecommendationDto = response.predictedTotalEndConsumption.toTotalEndConsumptionRecommendationDto(),
            predictedCost = response.predictedCost.toPredictedCostDto(),
            certainty = uncertaintyOf(response),
        )
    } else {
        ExtrapolatedConsumptionDto(
            monthlyConsumptions = response.extrapolatedMonthlyConsumption.toMonthlyConsumptionDtos(),
            dailyConsumptions = response.extrapolatedDailyConsumption.toDailyConsumptionDtos(),
            totalEndConsumptionRecommendationDto = response.predictedTotalEndConsumption.toTotalEndConsumptionRecommendationDto(),
            predictedCost = response.predictedCost.toPredictedCostDto(),
            certainty = uncertaintyOf(response),
        )
    }

/**
 * Returns null for an absent object, and when the object is present all three percentages are
 * required.
 */
private fun PredictedTotalEndConsumption?.toTotalEndConsumptionRecommendationDto() =
    this?.let { totalEndConsumption ->
        TotalEndConsumptionRecommendationDto(
            consumptionMinPercent = totalEndConsumption.consumptionMinPercent.let { requireJsonValue(it); it.toDouble() },
            consumptionRecommendedPercent = totalEndConsumption.consumptionRecommendedPercent.let { requireJsonValue(it); it.toDouble() },
            consumptionMaxPercent = totalEndConsumption.consumptionMaxPercent.let { requireJsonValue(it); it.toDouble() }
        )
    }
