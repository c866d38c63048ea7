/*
 * Converts a demo-data API response into the app's DemoData model. It is a function object, so it
 * can be passed wherever a (DemoDataResponse) -> DemoData is expected. The previous reading, its
 * date, both calculations and the installment are unwrapped with !!, so a missing one throws
 * NullPointerException rather than giving partial data. The two prices pass through unchanged.
 */
package app.demo

import app.util.parseLocalDate
import app.demo2.DemoData
import app.mapping2.toExtrapolatedConsumptionDto as mapExtrapolatedConsumption
import app.mapping2.toInstallmentInformation as mapInstallmentInformation
import app.mapping2.toInterpolatedConsumptionByContract as mapInterpolatedConsumption
import app.mapping2.PredictionContractTypeMapper.toRemoteContractType
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataResponse

class DemoDataMapper(private val source: DemoDataSource) : (DemoDataResponse) -> DemoData {

    override fun invoke(demoDataResponse: DemoDataResponse): DemoData {
        val previousMeterReadingValue = demoDataResponse.previousMeterReadingValue!!
        val previousMeterReadingDate = demoDataResponse.previousMeterReadingDate!!.parseLocalDate()
        val monthlyBasePrice = demoDataResponse.monthlyBasePrice
        val commodityPrice = demoDataResponse.commodityPrice
        // The contract type comes from the data source's default energy type, not from the
        // response. Both the interpolated and the extrapolated mapping use this one type.
        val contractType = toRemoteContractType(DemoDataSource.defaultEnergyType)

        return DemoData(
            previousMeterReadingValue = previousMeterReadingValue,
            previousMeterReadingDate = previousMeterReadingDate,
            monthlyBasePrice = monthlyBasePrice,
            commodityPrice = commodityPrice,
            interpolatedConsumption = mapInterpolatedConsumption(
                contractType,
                demoDataResponse.consumptionCalculation!!
            ),
            extrapolatedConsumptionAndCost = mapExtrapolatedConsumption(
                contractType,
                demoDataResponse.prognosisCalculation!!
            ),
            installment = mapInstallmentInformation(demoDataResponse.installment!!)
        )
    }
}
