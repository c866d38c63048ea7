package app.installment

import sn.a_2

interface InstallmentInteractor {
    /**
     * Changes the installment for one contract; see InstallmentInteractorImpl.
     */
    fun fetchInstallment(contractNumber:String, installment:Int, contractType:String):a_2
}
