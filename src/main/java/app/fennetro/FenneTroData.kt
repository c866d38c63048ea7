/*
 * Snapshot of one cost forecast for the FenneTro tile, built by FenneTroDataFlowMapper and read by
 * FenneTroPresenter. Amounts are in euros. installment and refund are 0.0 when the source values
 * are missing. A null reading state means no meter-reading state is shown.
 */
package app.fennetro

import app.prognosis3.ForecastCertainty
import billing.CostEvaluation
import java.time.LocalDate
import app.util.proto.MeterReadingState
import notification.AssignedNotification

data class FenneTroData(
    val installment: Double,
    val refund: Double,
    val daysSinceLatestMeterReading: Int,
    val totalCostInEuro: Int,
    val latestMeterReadingState: MeterReadingState?,
    val billingCycleStart: LocalDate,
    val billingCycleEnd: LocalDate,
    val certainty: ForecastCertainty,
    val costEvaluation: CostEvaluation,
    val expirationDate: LocalDate?,
    val notification: AssignedNotification?,
    val installmentChangeRecommended: Boolean,
    val hideInstallmentCheckButton: Boolean
)
