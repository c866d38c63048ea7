package app.demo

import app.dates.parseLocalDate
import app.demo2.DemoData
import app.mapping2.mapExtrapolatedConsumption
import app.mapping2.mapInstallmentInformation
import app.mapping2.mapInterpolatedConsumption
import app.mapping2.toRemoteContractType
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataResponse

class DemoDataMapper(private val source: DemoDataSource) : (DemoDataResponse) -> DemoData {

    /**
     * Previous reading value and date, consumption, prognosis and installment must all be present.
     * A missing one throws NullPointerException here rather than yielding partial demo data.
     */
    override fun invoke(demoDataResponse: DemoDataResponse): DemoData {
        val previousMeterReadingValue = demoDataResponse.previousMeterReadingValue!!
        val previousMeterReadingDate = demoDataResponse.previousMeterReadingDate!!.parseLocalDate()
        val monthlyBasePrice = demoDataResponse.monthlyBasePrice
        val commodityPrice = demoDataResponse.commodityPrice
        // The contract type comes from the demo default and not from the response, so consumption
        // is always mapped as electricity.
        val contractType = DemoDataSource.defaultEnergyType.toRemoteContractType()

        return DemoData(
            previousMeterReadingValue = previousMeterReadingValue,
            previousMeterReadingDate = previousMeterReadingDate,
            monthlyBasePrice = monthlyBasePrice,
            commodityPrice = commodityPrice,
            interpolatedConsumption = mapInterpolatedConsumption(
                contractType,
                demoDataResponse.consumptionCalculation!!
            ),
            extrapolatedConsumption = mapExtrapolatedConsumption(
                contractType,
                demoDataResponse.prognosisCalculation!!
            ),
            installmentInformation = mapInstallmentInformation(demoDataResponse.installment!!)
        )
    }
}
