package app.demoloading

import billing.usage.CostConsumptionData

/**
 * The demo data is loaded: the dashboard shows it.
 */
data class ShowBriroDor(val data: CostConsumptionData) : BriroDorAction()
