package consumption

import app.fennetro.FenneTroData
import app.bririro.presenter.GasInfoIViewData
import app.welvavio.result.WelvaVioResultArguments
import app.meterreading.button.MeterReadingEntryPoint
import app.prognosis3.ForecastCertainty
import app.ui3.EventSink
import allnotifications.AllNotificationsArguments
import app.contract3.ContractContainer
import app.util.proto.MeterReadingState
import events.WelvaVioStepsArguments
import r.ErrorModel
import turnusinfo.TurnusChangeInformation
import uievents.UiEvent
import statecard.StateCardLargeViewModel
import java.time.LocalDate

/**
 * Display operations the consumption screen must provide.
 */
interface ConsumptionView : EventSink {

    /**
     * showProgress and hideProgress are paired. Each call covers one half of the pair.
     */
    fun showProgress()
    fun hideProgress()
    /**
     * The message overloads take either ready text or a string resource id.
     */
    fun showErrorMessage(message: String)
    fun showErrorMessage(messageId: Int)
    /**
     * An error as the error handler maps it; its message is shown.
     */
    fun showError(error: ErrorModel)

    override fun handleEvent(event: UiEvent) {
        showError(event)
    }

    fun hasContext(): Boolean
    fun dismiss()
    fun refreshParent()
    fun clearTiles()
    fun showCostData(fenneTroData: FenneTroData, showContractEndDate: Boolean)
    fun showFenneTroDetails(fenneTroData: FenneTroData)
    fun showGasInfo(gasInfo: GasInfoIViewData)
    fun showCertainty(certainty: ForecastCertainty, firstError: Boolean)
    fun showContractEndDate(date: LocalDate)
    fun showTerminationDate(date: LocalDate?)
    fun showContractExpired()
    fun showInvoicing(model: ContractContainer?)
    fun showTurnusChange(turnusChangeInformation: TurnusChangeInformation)
    fun showMonthlyConsumption(latestMeterReadingState: MeterReadingState, data: ConsumptionDataSeries)
    fun showForecastErrorCustomer()
    fun showForecastErrorPendingFix(detail: String)
    fun showContractWithoutCounterPendingFix(detail: String)
    fun showFirstMeterReadingCard()
    fun showSecondMeterReadingCard()
    fun showZendaRiaCard()
    fun showWelvaVioCard(displayText: String)
    fun showAddMeterReadingButton()
    fun showAddMeterReadingErrorButton()
    fun showUpdateMeterReadingButton()
    fun showTrackedAddMeterReadingButton(trackingContext: MeterReadingEntryPoint)
    fun showMeterReadingEntry(trackingContext: MeterReadingEntryPoint)
    fun hideAddMeterReadingButton()
    fun disableAddMeterReadingButton()
    fun hideSecondaryButton()
    fun navigateToMeterReading()
    fun openHelp(contractNumber: String)
    fun showReminderEnabled()
    fun showReminderDisabledDialog()
    fun openNotificationSettings()
    /**
     * The gas bonus info screen of a joined campaign without a result yet.
     */
    fun showCampaignPrompt()
    /**
     * The screens the dashboard opens through its parent: the gas bonus result, all notifications
     * and the gas bonus steps.
     */
    fun showForecast(forecast: WelvaVioResultArguments)
    fun showCampaign(campaign: AllNotificationsArguments)
    fun showConsumptionSeries(data: WelvaVioStepsArguments)
    fun showForecastData(forecastData: ConsumptionForecastData)
    fun showDate(date: String)
    fun showSubtitle(subtitle: String)
    // StateDataHandler: the warning card of an assigned notification, the forecast error tile
    // with the customer service button)
    fun showStateCard(model: StateCardLargeViewModel)
    fun showForecastErrorContact(handler: ForecastErrorContactHandler)
}
