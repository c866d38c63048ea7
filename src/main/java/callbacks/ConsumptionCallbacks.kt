package callbacks

import allnotifications.AllNotificationsArguments
import app.welvavio.result.WelvaVioResultArguments
import events.WelvaVioStepsArguments

/**
 * The screens the dashboard opens through its parent (ConsumptionActions): the gas bonus result,
 * the notifications and the gas bonus steps.
 */
interface ConsumptionCallbacks {
    fun showForecast(forecast: WelvaVioResultArguments)
    fun showCampaign(campaign: AllNotificationsArguments)
    fun showConsumptionSeries(data: WelvaVioStepsArguments)
}
