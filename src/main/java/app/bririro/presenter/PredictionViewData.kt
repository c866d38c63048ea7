/*
 * Values render derives before pushing them to the view one by one.
 */
package app.bririro.presenter

import app.contract3.ContractType

data class PredictionViewData(
    val contractType: ContractType,
    val isEnabled: Boolean,
    val estimatedTotalConsumption: Int,
    val referenceConsumption: String?,
    val consumptionPercentageIncrease: String?,
    val gasInfoIViewData: GasInfoIViewData?
)
