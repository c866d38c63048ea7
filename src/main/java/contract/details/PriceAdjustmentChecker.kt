package contract.details

import app.contract3.ContractContainer

/**
 * The presenter uses this to decide whether to show the price-adjustment warning.
 */
interface PriceAdjustmentChecker {
    /**
     * Checks whether the contract has a price adjustment scheduled or not.
     *
     * @param contractContainer the contract to be checked.
     * @return true if there is a price adjustment in the contract, false otherwise.
     */
    fun hasPriceAdjustment(contractContainer: ContractContainer): Boolean
}
