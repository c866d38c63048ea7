package app.installment

import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

import installment.InstallmentRepository

import sn.c_2

class InstallmentInteractorImpl(
    val installmentRepository: InstallmentRepository,
    val dataLoader: InstallmentDataLoader
):InstallmentInteractor {

    /**
     * The amount update comes first; the user-data reload for this contract and ContractSupplier
     * are chained after it.
     */
    override fun fetchInstallment(
        contractNumber: String,
        installment: Int,
        contractType: String
    ): CompletableAndThenCompletable = installmentRepository.updateInstallmentAmount(contractNumber, installment, contractType)
        .c(SingleFlatMapCompletable(dataLoader.userDataRepository.getUserData2(false), ContractFilter(dataLoader, contractNumber))
        .c(c_2(ContractSupplier(dataLoader, contractNumber), 0)))
}
