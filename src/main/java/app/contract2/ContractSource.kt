package app.contract2

import xn.r_2

/**
 * Read access to contracts; both methods return an r_2 of unspecified type.
 */
interface ContractSource {

    fun getContracts(): r_2<*>



    fun getContract(contractAccountNumber: String): r_2<*>
}
