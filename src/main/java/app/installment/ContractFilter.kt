/*
 * An RxJava function that keeps only the user's contracts whose number equals contractNumber, then
 * asks the prediction source for a completable that loads data for them. If nothing matches, the
 * empty list is still passed on.
 */
package app.installment

import app.contract3.ContractContainer
import customer.model.UserData
import io.reactivex.rxjava3.core.CompletableSource

class ContractFilter (val dataLoader: InstallmentDataLoader, val contractNumber:String) : io.reactivex.rxjava3.functions.Function<UserData, CompletableSource> {
    override fun apply(userData: UserData): CompletableSource =
        // pick selected contract
        userData.contracts.filter { contract: ContractContainer -> contract.contractNumber == contractNumber }.let { filtered ->
            dataLoader.predictionAndConsumptionDataLoader.createLoadCompletable(userData,filtered )
        }
}
