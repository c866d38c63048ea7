package contracts

import app.contract3.ContractType

/**
 * The kind of energy a contract supplies, as the screens show it (icon, title). Written to
 * parcels by name.
 */
enum class ContractTypeValue {
    ELECTRICITY,
    GAS,
    WATER,
    HEAT_ELECTRICITY,
    CHARGING_ELECTRICITY,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromContractType(type: ContractType?): ContractTypeValue = when (type) {
            ContractType.ELECTRICITY -> ELECTRICITY
            ContractType.GAS -> GAS
            ContractType.HEAT_ELECTRICITY -> HEAT_ELECTRICITY
            ContractType.UNKNOWN, null -> UNKNOWN
        }
    }
}
