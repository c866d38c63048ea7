package consumption

import cards.NotificationCardItem
import app.contract3.Contract
import forecaststate.ForecastState
import queuedactions.QueuedAction
import screens.ScreenName
import timezone.ZoneProvider

/**
 * Rebuilds the whole dashboard for one contract each time ConsumptionData arrives.
 */
class StateDataHandler(
    val presenter: DashboardPresenter,
    val contract: Contract
) : (ConsumptionData) -> Unit {

    override fun invoke(data: ConsumptionData) {
        // Results that arrive after the view stopped being active are dropped.
        if (presenter.view.isActive()) {
            val isInvoicing = data.isInvoicing
            val isCostHintHidden = data.isCostHintHidden
            val isContractEnding = data.isContractEnding
            val turnusChangeInformation = data.turnusChangeInformation
            // The content is reset before any card is added, so cards from an earlier load never
            // stack up.
            presenter.view.hideProgress()
            presenter.view.resetContent()
            val notification = data.notification
            if (notification != null) {
                val card = NotificationCardItem(
                    3,
                    notification.title,
                    notification.text,
                    notification.buttonText,
                    notification.target
                )
                // Clicks on the card's button go back to the presenter.
                card.listener = presenter
                presenter.view.showNotificationCard(card)
            }
            // Stored even when null or NoCampaign, so a later click acts on the latest state and
            // not a stale campaign.
            presenter.welvaVioState = data.welvaVioState
            val welvaVioState = data.welvaVioState
            // Null and NoCampaign show no gas bonus card.
            if (welvaVioState != null && welvaVioState !is NoCampaign) {
                if (welvaVioState is WelvaVioCampaignAvailable) {
                    presenter.view.showWelvaVioCard(welvaVioState.cardData)
                } else if (welvaVioState is WelvaVioCampaignJoined) {
                    presenter.view.showWelvaVioCard(welvaVioState.cardData)
                } else if (welvaVioState is WelvaVioCampaignFinished) {
                    presenter.view.showWelvaVioCard(welvaVioState.cardData)
                }
            }
            presenter.view.showContent()
            when (data) {
                is EmptyCostConsumptionData -> {
                    // The contract end hint appears for both empty and full data.
                    if (isContractEnding) {
                        val contractEndText = presenter.dataInteractor.contractEndText(contract)
                        presenter.view.showContractEndHint(contractEndText)
                    }
                    val forecastState = data.forecastState
                    // An ending contract suppresses the forecast hint but still shows the state.
                    val showHint = !isContractEnding
                    when (forecastState) {
                        ForecastState.FORECAST_ERROR -> {
                            presenter.view.showForecastError()
                            presenter.view.trackErrorScreen(ScreenName.FORECAST_ERROR_CUSTOMER)
                        }
                        ForecastState.FORECAST_ERROR_IS_PENDING_FIX -> {
                            val pendingFixDate = presenter.dataInteractor.pendingFixDate(contract)
                            // The date is shown only when it is neither null nor empty. The
                            // pending fix view is shown either way.
                            if (!pendingFixDate.isNullOrEmpty()) {
                                presenter.view.showPendingFixDate(pendingFixDate)
                            }
                            presenter.view.showPendingFix()
                        }
                        ForecastState.FORECAST_NEEDS_SERVICE_ERROR -> {
                            presenter.view.showNeedsService(ContractCallback(0, presenter, contract))
                            presenter.view.showNeedsServiceHint()
                        }
                        ForecastState.CONTRACT_EXPIRED -> {
                            presenter.view.showContractExpired()
                            presenter.view.showContractExpiryDate(contract.expiryDate)
                            // Turnus change is added only when the information is present.
                            turnusChangeInformation.ifPresent(InformationHandler(presenter))
                        }
                        else -> {
                            if (showHint) {
                                presenter.forecastStateHandler.showHint(presenter.view, contract, forecastState)
                            }
                            presenter.forecastStateHandler.showState(presenter.view, contract, forecastState)
                        }
                    }
                }
                is FullCostConsumptionData -> {
                    if (isContractEnding) {
                        val contractEndText = presenter.dataInteractor.contractEndText(contract)
                        presenter.view.showContractEndHint(contractEndText)
                    }
                    // Invoicing takes precedence: no cost tile, forecast or chart is shown while
                    // invoicing.
                    if (isInvoicing) {
                        presenter.view.showInvoicing(contract)
                        presenter.view.trackScreen(ScreenName.INVOICING)
                    } else if (turnusChangeInformation.isPresent) {
                        val information = turnusChangeInformation.get()
                        presenter.view.showTurnusChange(information)
                        presenter.view.showFenneTro(data.fenneTroData, isCostHintHidden)
                        presenter.view.showForecast(data.forecast)
                        presenter.view.showBrinoTia(data.forecast.chartData, data.series)
                        val viewState = information.turnusChangeViewState
                        // view states 4 and 5 belong to the billing period transition
                        if (viewState != 5 && viewState != 4) {
                            presenter.view.trackScreen(ScreenName.COST_CONSUMPTION_SCREEN)
                        } else {
                            presenter.view.trackScreen(ScreenName.BILLING_PERIOD_TRANSITION)
                        }
                    } else {
                        presenter.view.showFenneTro(data.fenneTroData, isCostHintHidden)
                        presenter.view.showForecast(data.forecast)
                        presenter.view.showBrinoTia(data.forecast.chartData, data.series)
                        presenter.view.trackScreen(ScreenName.COST_CONSUMPTION_SCREEN)
                        // the cost hint is shown at most once per day
                        val showCostHint = if (!isCostHintHidden && presenter.dataInteractor.isCostHintEnabled()) {
                            // Null means the hint was never shown. Days are compared as calendar
                            // dates in ZoneProvider's zone: if it was shown yesterday at 23:30, it
                            // shows again today at 00:05.
                            val shownAt = presenter.userSettingsStore.costHintShownAt()
                            shownAt == null ||
                                presenter.timeProvider.today() > shownAt.atZone(ZoneProvider.zone()).toLocalDate()
                        } else {
                            false
                        }
                        if (showCostHint) {
                            val queue = presenter.actionQueue
                            // The hint goes through the shared action queue, not straight to the
                            // view, so it is ordered with other pending actions.
                            queue.actions.add(QueuedAction(7, presenter, data.fenneTroData))
                            queue.processNext()
                        }
                    }
                }
            }
        }
    }
}
