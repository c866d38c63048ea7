package consumption

import app.fennetro.FenneTroData
import app.bririro.presenter.GasInfoViewData
import app.welvavio.result.WelvaVioResultArguments
import app.meterreading.button.MeterReadingEntryPoint
import app.prognosis3.ForecastCertainty
import app.ui3.ContractView
import allnotifications.AllNotificationsArguments
import app.util.proto.MeterReadingState
import events.WelvaVioStepsArguments
import statecard.StateCardLargeViewModel
import java.time.LocalDate

/**
 * Display operations the consumption screen must provide.
 */
internal interface ConsumptionView : ContractView {

    /**
     * showLoading and hideLoading are paired, as are showContent and hideContent. Each call covers
     * one half of a pair.
     */
    fun showLoading()
    fun showContent()
    /**
     * The message overloads take either ready text or a string resource id.
     */
    fun showErrorMessage(message: String)
    fun showRetry()
    fun hideContent()
    fun hideLoading()
    fun navigateBack()
    fun showCostData(fenneTroData: FenneTroData, showContractEndDate: Boolean)
    fun showFenneTro(entryPoint: MeterReadingEntryPoint)
    fun showFenneTroSummary(entryPoint: MeterReadingEntryPoint)
    fun showGasInfo(gasInfo: GasInfoViewData)
    fun showFenneTroInfo(fenneTroData: FenneTroData)
    fun showInvoiceNumber(invoiceNumber: String)
    fun showContractEndDate(date: LocalDate)
    fun showNotificationPrompt()
    fun showEmptyState()
    fun showCampaignInfo(state: MeterReadingState, series: ConsumptionDataSeries)
    fun showHeadline(headline: String)
    fun showCampaignPrompt()
    fun showMessage(message: String)
    fun showMessage(stringRes: Int)
    fun showConsumptionData(arguments: WelvaVioResultArguments)
    fun showConsumptionInfo(arguments: WelvaVioStepsArguments)
    fun showMessageCardInfo(arguments: AllNotificationsArguments)
    fun showForecastData(forecastData: ConsumptionForecastData)
    fun showUpgradeInvoicingBenefit()
    fun showContactCard()
    fun showBanner(state: StateCardLargeViewModel)
    /**
     * This is the only query here. Every other member pushes state into the view and returns Unit.
     */
    fun isCampaignVisible(): Boolean
    fun showReactionMessage(value: ForecastCertainty, visible: Boolean)
    fun showDate(date: String)
    fun showSubtitle(subtitle: String)
}
