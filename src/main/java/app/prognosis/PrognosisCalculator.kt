/*
 * Holds the clock and repositories that the prognosis functions reach through it, the result type
 * they emit, and the rules for classifying trends and the gas bonus window. The one meter reading
 * repository passed in is exposed twice, as MeterReadingSource and as MeterReadingRepository. The
 * package's functions read extrapolatedConsumptionAndCostRepository, installmentRepository and
 * isWelvaVioApplicable from here.
 */
package app.prognosis

import androidx.lifecycle.i0_2
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.meterreading4.MeterReadingRepository
import app.meterreading4.MeterReadingSource
import app.prognosis3.PrognosisData
import app.scheduling.SchedulerProvider
import billing.usage.DatePeriod
import zalreria.PredictionRepository
import installment.InstallmentRepository
import java.time.Clock
import java.time.LocalDate
import kotlin.math.abs
import unit.Percentage

class PrognosisCalculator(
    val clock: Clock,
    tariffRepository: MeterReadingRepository,
    val extrapolatedConsumptionAndCostRepository: PredictionRepository,
    val installmentRepository: InstallmentRepository,
    val schedulerProvider: SchedulerProvider,
) {

    val tariffRepository: MeterReadingSource = tariffRepository

    val meterReadingRepository: MeterReadingRepository = tariffRepository

    sealed class PrognosisResult {
        data class ProceedWithPrognosis(val data: PrognosisData) : PrognosisResult()
        object Idle : PrognosisResult()
        object Closed : PrognosisResult()
        data class UnknownError(val displayMessage: String? = null) : PrognosisResult()
    }

    companion object {
        /**
         * Window checked against today's date by isWelvaVioApplicable.
         */
        val GAS_BONUS_PERIOD = DatePeriod(
            start = LocalDate.of(2022, 9, 14),
            endInclusive = LocalDate.of(2022, 10, 9)
        )

        /**
         * Used whenever a forecast carries no threshold of its own.
         */
        val DEFAULT_CONSUMPTION_TREND_THRESHOLD = Percentage(5.0)

        /**
         * The when lists every ContractType without an else, so a new contract type will not
         * compile until this and isWelvaVioApplicable handle it.
         */
        fun isElectricity(tariff: ContractContainer): Boolean {
            return when (tariff.contractType) {
                ContractType.ELECTRICITY -> true
                ContractType.GAS -> false
                ContractType.HEAT_ELECTRICITY -> false
                ContractType.UNKNOWN -> false
            }
        }

        // 1: positive deviation, 2: within the constant threshold, 3: otherwise
        fun classifyConsumptionTrend(
            absoluteCostDeviation: Percentage,
            consumptionTrendConstantThreshold: Percentage?
        ): Int {
            // With a null threshold this is always false. Otherwise the absolute deviation passes
            // through i0_2.g0 before the comparison, and equality with the threshold still counts
            // as constant.
            fun isConstant(): Boolean {
                return if (consumptionTrendConstantThreshold != null) {
                    val absoluteDeviation = Percentage(abs(absoluteCostDeviation.value.toDouble()))
                    Percentage(i0_2.g0(absoluteDeviation.value.toDouble()).toDouble()) <= consumptionTrendConstantThreshold
                } else {
                    false
                }
            }

            // Constancy is checked first, so a positive deviation within the threshold yields 2,
            // not 1.
            return when {

                isConstant() -> {
                    2
                }
                absoluteCostDeviation.isPositive -> {
                    1
                }
                else -> {
                    3
                }
            }
        }
    }

    /**
     * Only gas contracts can qualify, and only while today's date from the injected clock lies
     * inside GAS_BONUS_PERIOD, both ends included; a fixed clock makes this testable.
     */
    fun isWelvaVioApplicable(tariff: ContractContainer): Boolean {
        return when (tariff.contractType) {
            ContractType.ELECTRICITY -> false
            ContractType.GAS -> {
                val today = LocalDate.now(clock)
                today in GAS_BONUS_PERIOD
            }
            ContractType.HEAT_ELECTRICITY -> false
            ContractType.UNKNOWN -> false
        }
    }
}
