/*
 * Kinds of energy supply, including three heat-electricity variants.
 */
package app.prognosis3

enum class EnergyType {
    ELECTRICITY,
    GAS,
    HEAT_ELECTRICITY,
    HEAT_ELECTRICITY_MIX,
    HEAT_ELECTRICITY_DUO
}
