/*
 * Carries ConsumptionForecastCalculator's result for the forecast tile. viewElementState is 1 for
 * data older than the maximum age and 2 otherwise. A nullable field is null when its input had no
 * value.
 */
package consumption

import app.contract3.ContractType
import app.util.proto.MeterReadingState
import notification.AssignedNotification

data class ConsumptionForecastData(
    val contractType: ContractType,
    val currentPeriodEstimatedConsumptionKwh: Double?,
    val previousPeriodConsumptionKwh: Double?,
    val consumptionChangePercent: Double?,
    val viewElementState: Int,
    val latestMeterReadingState: MeterReadingState,
    val dataAge: ConsumptionDataAge,
    val gasCalorificValue: Double?,
    val gasConditionNumber: Double?,
    val gasConsumptionInCubicMetres: Double?,
    val notification: AssignedNotification?
)
