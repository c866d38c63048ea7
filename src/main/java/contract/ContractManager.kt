/*
 * Declares contract access: an Rx Single that loads them all, plus the current one, which may be
 * null.
 */
package contract

import app.contract3.Contract
import io.reactivex.rxjava3.core.Single

interface ContractManager {
    fun loadContracts(): Single<List<Contract>>
    fun currentContract(): Contract?
}
