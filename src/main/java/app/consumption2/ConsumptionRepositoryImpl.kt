/*
 * Computes interpolated consumption for one of the user's contracts. Meter readings are loaded for
 * that contract, then reduced to plausible ones. At least two readings must remain; they are
 * wrapped with the contract's type, gas data and zip code into a request. That request goes
 * through campaignsSource().getSingleFromRemote, and the converted ApiResponse is mapped to the
 * result type.
 */
package app.consumption2

import app.api.ApiResponseConverter
import app.api.ApiService
import coroutines.ByteBufferFileEncoder
import app.mapping2.toInterpolatedConsumptionByContract
import app.mapping2.PredictionContractTypeMapper
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.InterpolatedConsumptionResponse
import com.bravara.zuhauseplus.model.consumption.InterpolatedConsumptionDto as InterpolatedConsumptionByContract
import app.meterreading4.MeterReadingSource
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.ConsumptionCalculationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.GasConsumptionInformation
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException
import customer.model.UserData
import io.reactivex.rxjava3.core.Single

class ConsumptionRepositoryImpl(
    val inControlRepository: ApiService,
    val dataSource: ByteBufferFileEncoder,
    val consumptionService: MeterReadingSource
) : ConsumptionRepository {

    /**
     * Delegates directly to uiScheduler() on inControlRepository.
     */
    override fun observeInControl(): io.reactivex.rxjava3.core.Completable = inControlRepository.uiScheduler()

    override fun calculateConsumption(
        userData: UserData,
        contractAccountNumber: String,
        forceRefresh: Boolean
    ): Single<InterpolatedConsumptionByContract> {

        // The lookup runs when calculateConsumption is called, so an unknown contract number
        // throws IllegalArgumentException directly instead of as an error inside the returned
        // Single.
        val selectedContract =
            (userData.contracts.firstOrNull { it.contractNumber == contractAccountNumber } ?: throw IllegalArgumentException())

        // forceRefresh is passed through unchanged to the meter reading load.
        return consumptionService.loadMeterStatus(selectedContract.contractNumber, forceRefresh)
            .map {
                PlausibleReadingsFilter(it)
            }
            .map {
                // Throwing inside map turns the error into an error of the returned Single. For
                // example, three readings of which two are implausible leave one, which fails
                // here.
                if (it.size < 2)
                    throw TwoMeterReadingsNeededException()

                // zipCode stays null when the contract has no delivery address.
                ConsumptionCalculationRequest(
                    predictionContractType = PredictionContractTypeMapper.toRemoteContractType(selectedContract.predictionType),
                    meterReadings = it,
                    gasConsumptionInformation = GasConsumptionInformation(selectedContract.gasStateNumber, selectedContract.gasCalorificValue),
                    zipCode = selectedContract.deliveryAddress?.zipCode
                )
            }
            .flatMap { request ->
                inControlRepository.campaignsSource()
                    .getSingleFromRemote(request)
                    .map(ApiResponseConverter<InterpolatedConsumptionResponse, ApiResponse>(ApiResponse::class.java))
                    .map {
                        // Reuses the contract type from the request built above, so the mapping
                        // sees the same value that was sent.
                        toInterpolatedConsumptionByContract(request.predictionContractType, it)
                    }
            }
    }
}
