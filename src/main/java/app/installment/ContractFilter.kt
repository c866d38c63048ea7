package app.installment

import app.contract3.ContractContainer
import customer.model.UserData

class ContractFilter (val dataLoader: InstallmentDataLoader, val contractNumber:String) : (UserData) ->(Any) {
    /**
     * If no contract number matches, loadForContracts receives an empty list.
     */
    override fun invoke(userData: UserData):Any =
        // pick selected contract
        userData.contracts.filter { contract: ContractContainer -> contract.contractNumber == contractNumber }.let { filtered ->
            dataLoader.predictionAndConsumptionDataLoader.loadForContracts(userData,filtered )
        }
}
