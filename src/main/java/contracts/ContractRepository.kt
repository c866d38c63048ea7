package contracts

import app.contract3.ContractContainer
import io.reactivex.rxjava3.core.Single
import turnusinfo.TurnusChangeInformation

/**
 * Where a contract stands in the change to its next billing period, as the dashboard shows it.
 */
interface ContractRepository {
    fun fetchTurnusChangeInformation(contract: ContractContainer): Single<TurnusChangeInformation>
}
