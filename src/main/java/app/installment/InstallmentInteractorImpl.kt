/*
 * Saves the amount, then reloads. The repository update runs first. Next, the user data is fetched
 * and ContractFilter loads data for this contract. Last, ContractSupplier's completable is created
 * and run only when its turn comes. Each step starts after the previous one completes, and an
 * error in any step ends the chain.
 */
package app.installment

import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

import installment.InstallmentRepository

import io.reactivex.rxjava3.core.Completable

class InstallmentInteractorImpl(
    val installmentRepository: InstallmentRepository,
    val dataLoader: InstallmentDataLoader
):InstallmentInteractor {

    override fun fetchInstallment(
        contractNumber: String,
        installment: Int,
        contractType: String
    ): CompletableAndThenCompletable = CompletableAndThenCompletable(installmentRepository.updateInstallmentAmount(contractNumber, installment, contractType),
        SingleFlatMapCompletable(dataLoader.userDataRepository.getUserData(false), ContractFilter(dataLoader, contractNumber))
        .andThen(Completable.defer(ContractSupplier(dataLoader, contractNumber))))
}
