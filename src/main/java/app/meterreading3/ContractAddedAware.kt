/*
 * Lets a component report whether it counts as contract-added.
 */
package app.meterreading3

interface ContractAddedAware {
    fun isContractAdded(): Boolean
}
