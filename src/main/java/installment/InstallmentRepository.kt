package installment

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.prognosis3.ForecastResult


interface InstallmentRepository {

    fun refreshSession(): Completable

    /**
     * commercialDocNumber may be null. The new amount is a whole number.
     */
    fun updateInstallmentAmount(
            contractNumber: String,
            installmentAmount: Int,
            commercialDocNumber: String?
    ): CompletableFromSingle<*>

    fun getInstallmentInformation(
            contractAccountNumber: String,
            predictedConsumptionAndCost: ForecastResult
    ): SingleMap<*, *>
}
