package app.demoloading

import billing.usage.CostConsumptionData

/**
 * The host of the demo loading screen: it shows the dashboard with the loaded data, or goes back.
 */
interface DemoLoadingListener {
    fun showDashboard(data: CostConsumptionData)
    fun onRetry()
}
