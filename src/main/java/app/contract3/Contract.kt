/*
 * Base type that exposes a contract's number, its type and its product name.
 */
package app.contract3

abstract class Contract {
    abstract val contractNumber: String?
    abstract val contractType: ContractType
    abstract val productName: String?
}
