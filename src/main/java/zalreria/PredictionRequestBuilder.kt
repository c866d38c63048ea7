/*
 * Turns a contract and its plausible meter readings into the PredictionInformationRequest sent to
 * the forecast API. It converts tariffs and price data to remote forms and wraps the billing
 * period start in a cost request. It then adds gas details, the previous period's consumption and
 * the billing period end, and passes the readings on unchanged.
 */
package zalreria

import app.contract3.ContractContainer
import app.mapping2.PredictionContractTypeMapper
import app.mapping2.formatDateTime
import app.mapping2.formatStartOfDay
import app.tariffmapping.toRemoteTariff
import com.bravara.zuhauseplus.data.appapi.model.zalreria.CostInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.GasConsumptionInformation
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.RemoteFriendPriceData
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException

internal class PredictionRequestBuilder(
    private val repository: PredictionRepositoryImpl,
    private val contract: ContractContainer
) : (List<RemoteMeterReading>) -> PredictionInformationRequest {

    override fun invoke(readings: List<RemoteMeterReading>): PredictionInformationRequest {
        // At least two readings are required. With zero or one reading,
        // TwoMeterReadingsNeededException is thrown, which fails the surrounding Single in
        // fetchContractData.
        if (readings.size < 2) throw TwoMeterReadingsNeededException()
        val type = PredictionContractTypeMapper.toRemoteContractType(contract.predictionType)

        val remoteTariffs = contract.tariffs.map { it.toRemoteTariff() }
        // Price entries keep their order. A null dateFrom or dateTo stays null instead of being
        // formatted.
        val remotePriceData = contract.priceData.map {
            RemoteFriendPriceData(
                it.dateFrom?.formatDateTime(),
                it.dateTo?.formatDateTime(),
                it.workingPriceInEuro,
                it.basePriceInEuro,
                it.basePriceNote,
                it.workingPriceNote
            )
        }

        // Only the period start is formatted here. The period end becomes the outer request's date
        // argument below.
        val remotePeriod = contract.billingPeriod.let { period ->
            CostInformationRequest(
                false,
                period.start.formatStartOfDay(),
                remoteTariffs,
                remotePriceData
            )
        }

        val gasInformation = GasConsumptionInformation(
            contract.gasStateNumber,
            contract.gasCalorificValue
        )

        // The value is cast to Number and converted to Double, then toInt below truncates it, so
        // 1234.9 becomes 1234. A missing previousPeriodConsumption stays null, and a non-Number
        // value throws ClassCastException.
        val consumption = contract.previousPeriodConsumption?.let { (it.value as Number).toDouble() }

        // The four booleans are positional, so their order must match the constructor. The zip
        // code is null when the contract has no delivery address.
        return PredictionInformationRequest(
            type,
            gasInformation,
            false,
            false,
            true,
            true,
            contract.deliveryAddress?.zipCode,
            contract.billingPeriod.end.formatStartOfDay(),
            consumption?.toInt(),
            remotePeriod,
            readings
        )
    }
}
