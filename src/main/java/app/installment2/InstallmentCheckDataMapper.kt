/*
 * Builds the InstallmentCheckData for one installment response by merging it with the contract,
 * the optional forecast and the optional meter readings. A missing installment range or current
 * installment becomes 0. A missing recommendation, forecast cost or certainty stays null.
 */
package app.installment2

import androidx.lifecycle.i0_2
import app.contract3.ContractContainer
import app.prognosis3.ForecastResult
import billing.InstallmentInformation
import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData
import java.util.Optional
import app.consumption4.orNull

class InstallmentCheckDataMapper(
    private val consumptionAndCost: Optional<ForecastResult>,
    private val repository: InstallmentCheckRepository,
    private val meterReadings: Optional<UserDataAndMeterReadings>,
    private val contract: ContractContainer
) : (InstallmentInformation) -> InstallmentCheckData {
    override fun invoke(installmentInformation: InstallmentInformation): InstallmentCheckData {
        // With no forecast the predicted cost is null, so the total-cost and shortfall-threshold
        // fields below are null too.
        val predictedCost = if (consumptionAndCost.isPresent) {
            consumptionAndCost.get().predictedCost
        } else {
            null
        }
        // Readings are outdated when the last one is more than 30 days old.
        val readingsOutdated = if (consumptionAndCost.isPresent) {
            // In the InstallmentCheckFlatMapper flow a forecast is only loaded when readings are
            // present, so the readings Optional holds a value whenever this branch runs there.
            // With 31 days the flag is true, and with 30 it is false.
            repository.cache.daysSinceLastMeterReading(meterReadings.get().meterReadings).get().toInt() > 30
        } else {
            false
        }
        with(installmentInformation) {
            return InstallmentCheckData(
                contract.contractType,
                installmentRange?.start?.let { i0_2.f0(it.euros) } ?: 0,
                installmentRange?.endInclusive?.let { i0_2.f0(it.euros) } ?: 0,
                currentInstallment?.let { i0_2.f0(it.euros) } ?: 0,
                recommendedInstallment?.takeIf { isRecommendationAvailable }?.let { i0_2.f0(it.euros) },
                predictedCost?.let { i0_2.f0(it.totalCostInEuro) },
                pendingInstallmentsCount,
                bookedInstallmentAmountInPeriod?.euros,
                nextInstallmentDate,
                readingsOutdated,
                isInstallmentCheckEnabled,
                isCustomerBadPayer,
                predictedCost?.highShortfallThresholdInEuro,
                consumptionAndCost.orNull()?.certainty,
                contract.billingPeriod.startInclusive,
                contract.billingPeriod.endInclusive
            )
        }
    }
}
