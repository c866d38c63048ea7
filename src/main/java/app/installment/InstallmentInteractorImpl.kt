package app.installment

import installment.InstallmentRepository
import sn.a_2
import sn.c_2
import xn.k_2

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
    ): a_2 = installmentRepository.updateInstallmentAmount(contractNumber, installment, contractType)
        .c(k_2(dataLoader.userDataRepository.getUserData2(false), ContractFilter(dataLoader, contractNumber))
        .c(c_2(ContractSupplier(dataLoader, contractNumber), 0)))
}
