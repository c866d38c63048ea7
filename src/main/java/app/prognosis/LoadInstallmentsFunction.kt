/*
 * Second step of the prognosis chain: asks the installment repository for the contract's
 * installment information, passing the forecast along, and pairs the answer with that forecast for
 * BuildPrognosisFunction.
 */
package app.prognosis

import app.contract3.ContractContainer
import app.core.result.Pair2
import app.prognosis3.ForecastResult
import billing.InstallmentInformation
import io.reactivex.rxjava3.core.Single

class LoadInstallmentsFunction(private val prognosis: PrognosisCalculator,
                               private val tariff: ContractContainer) : Function1<ForecastResult, Single<Pair2<ForecastResult, InstallmentInformation>>> {

    override fun invoke(consumptionAndCost: ForecastResult): Single<Pair2<ForecastResult, InstallmentInformation>> {
        return prognosis.installmentRepository.getInstallmentInformation(tariff.contractNumber, consumptionAndCost).map(PairWithConsumptionFunction(consumptionAndCost))
    }

}
