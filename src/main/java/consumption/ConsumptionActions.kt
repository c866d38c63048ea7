/*
 * Lists what a consumption screen asks of its host: opening the forecast, campaign and series
 * cards with their arguments, showing a message as text or as an Int code, help, dismissal and
 * reload.
 */
package consumption

import allnotifications.AllNotificationsArguments
import app.welvavio.result.WelvaVioResultArguments
import app.meterreading.button.MeterReadingButtonParent
import events.WelvaVioStepsArguments

interface ConsumptionActions : MeterReadingButtonParent{

    fun showForecastCard(arguments: WelvaVioResultArguments)

    fun showCampaignCard(arguments: AllNotificationsArguments)

    fun showSeriesCard(arguments: WelvaVioStepsArguments)

    fun showMessage(message: String)

    fun showMessage(code: Int)

    fun showHelp()

    fun dismiss()

    /**
     * Loads the contracts again, e.g. after the dashboard changed one.
     */
    fun refresh()

}
