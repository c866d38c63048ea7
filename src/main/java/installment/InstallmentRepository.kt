/*
 * Contract for installment data access through RxJava types: the two writes report only completion
 * or error, while the lookup emits one InstallmentInformation and accepts a forecast that may be
 * null.
 */
package installment

import billing.InstallmentInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import app.prognosis3.ForecastResult


interface InstallmentRepository {

    fun refreshSession(): Completable

    fun updateInstallmentAmount(
            contractNumber: String,
            installmentAmount: Int,
            commercialDocNumber: String?
    ): Completable

    fun getInstallmentInformation(
            contractNumber: String,
            planData: ForecastResult?
    ): Single<InstallmentInformation>
}
