/*
 * Extracts a dated contract's number, possibly null, for use with mapNotNull.
 */
package app.contract.usecase

import app.contract3.DatedContract

object ContractNumberMapper : (DatedContract) -> String? {
    override fun invoke(datedContract: DatedContract): String? {
        return datedContract.contractNumber
    }
}
