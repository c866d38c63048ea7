package app.prognosis

import app.contract3.ContractContainer
import app.prognosis3.ForecastResult

class LoadInstallmentsFunction(private val prognosis: PrognosisCalculator,
                               private val tariff: ContractContainer) : Function1<ForecastResult, Any> {

    override fun invoke(consumptionAndCost: ForecastResult): Any {
        // The forecast is passed to the repository, and then paired with whatever the repository
        // returns.
        return prognosis.installmentRepository.getInstallmentInformation(tariff.contractNumber, consumptionAndCost).map(PairWithConsumptionFunction(consumptionAndCost))
    }

}
