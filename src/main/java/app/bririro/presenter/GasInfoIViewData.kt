/*
 * Preformatted gas figures the presenter hands to the navigator on tap.
 */
package app.bririro.presenter

data class GasInfoIViewData(
    val consumptionInCubicMetres: String,
    val calorificValue: String,
    val conditionNumber: String,
    val consumptionInKwh: String
)
