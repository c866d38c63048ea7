/*
 * A contract that carries only display texts, with a non-null number, type and product name.
 */
package app.contract3

data class UnsupportedContract(
    override val contractNumber: String,
    override val contractType: ContractType,
    override val productName: String,
    val description: String,
    val informationHeader: String,
    val informationBody: String
) : Contract()
