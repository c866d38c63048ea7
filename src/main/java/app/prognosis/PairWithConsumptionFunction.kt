/*
 * Keeps the forecast captured at construction and pairs it first with each installment information
 * received, the shape BuildPrognosisFunction reads.
 */
package app.prognosis

import app.core.result.Pair2
import app.prognosis3.ForecastResult
import billing.InstallmentInformation

class PairWithConsumptionFunction(private val consumptionAndCost: ForecastResult) : Function1<InstallmentInformation, Pair2<ForecastResult, InstallmentInformation>> {

    override fun invoke(it: InstallmentInformation): Pair2<ForecastResult, InstallmentInformation> {
        return Pair2(consumptionAndCost, it)
    }

}
