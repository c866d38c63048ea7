package app.contract2

import app.contract3.ContractContainer
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Read access to contracts from the stored user data; missing data or a failed load gives an empty
 * Optional.
 */
interface ContractSource {

    fun getContracts(): Single<Optional<List<ContractContainer>>>



    fun getContract(contractAccountNumber: String): Single<Optional<ContractContainer>>
}
