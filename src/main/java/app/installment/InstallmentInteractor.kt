/*
 * Saves a contract's installment amount. The view model passes a document number as the third
 * argument.
 */
package app.installment

import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable


interface InstallmentInteractor {
    fun fetchInstallment(contractNumber:String, installment:Int, contractType:String):CompletableAndThenCompletable
}
