package optionsmenu

import app.contract3.ContractType

/** The options menu style of a contract type: its position in ContractType. */
object MenuTypes {
    fun menuFor(type: ContractType): Int = type.ordinal
}
