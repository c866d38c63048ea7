package app.contract3

enum class ContractType {
    // Electricity
    ELECTRICITY,
    // Gas
    GAS,
    // Heat/Electricity
    HEAT_ELECTRICITY,
    /**
     * Declaration order fixes ordinal values, so inserting a value shifts the ones after it.
     */
    UNKNOWN
}
