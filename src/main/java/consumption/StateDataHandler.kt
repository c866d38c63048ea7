/*
 * Renders one loaded ConsumptionData onto the dashboard for a given contract. Nothing happens
 * unless the view still has a context. Otherwise it hides progress, clears the tiles, then adds
 * tiles in a fixed order: warning card, campaign card, energy news card, and then content that
 * depends on whether the data is empty or full. It also stores the campaign state in the
 * presenter, so later taps act on the latest load. Empty data chooses tiles by forecast state;
 * full data chooses between invoicing, turnus change and the plain cost view, which may queue the
 * outdated-reading dialog.
 */
package consumption

import statecard.StateCardLargeViewModel as NotificationCardItem
import app.contract3.ContractContainer as Contract
import app.util.proto.MeterReadingState as ForecastState
import app.meterreading.button.MeterReadingEntryPoint as ScreenName
import queuedactions.QueuedAction
import java.time.ZoneId

class StateDataHandler(
    val presenter: DashboardPresenter,
    val contract: Contract
) : (ConsumptionData) -> Unit {

    override fun invoke(data: ConsumptionData) {
        // A load that completes after the view lost its context is dropped entirely, including the
        // campaign state update below.
        if (presenter.view.hasContext()) {
            val isInvoicing = data.invoicingInProgress
            val isCostHintHidden = data.isUpToDate
            val isContractEnding = data.isPendingContractFix
            val turnusChangeInformation = data.turnusChangeInformation
            // Clearing first means every render rebuilds the tile list from scratch, in the order
            // of the calls below.
            presenter.view.hideProgress()
            presenter.view.clearTiles()
            val notification = data.warningCardNotification
            if (notification != null) {
                // The presenter is set as the card's listener, so the card's callbacks reach the
                // presenter's listener methods, such as onLinkClick.
                val card = NotificationCardItem(
                    3,
                    notification.title,
                    notification.text,
                    notification.linkText,
                    notification.linkUrl
                )
                card.listener = presenter
                presenter.view.showStateCard(card)
            }
            // This is stored before the card check, so a NoCampaign or null result also replaces
            // any earlier campaign, and onTap then does nothing.
            presenter.welvaVioState = data.campaignData
            val welvaVioState = data.campaignData
            // All three campaign kinds show the same card with their display text. Null and
            // NoCampaign show none.
            if (welvaVioState != null && welvaVioState !is NoCampaign) {
                if (welvaVioState is WelvaVioCampaignAvailable) {
                    presenter.view.showWelvaVioCard(welvaVioState.displayText)
                } else if (welvaVioState is WelvaVioCampaignJoined) {
                    presenter.view.showWelvaVioCard(welvaVioState.displayText)
                } else if (welvaVioState is WelvaVioCampaignFinished) {
                    presenter.view.showWelvaVioCard(welvaVioState.displayText)
                }
            }
            // part home: the energy news card, whose tap opens all notifications (nothing else showed it).
            presenter.view.showZendaRiaCard()
            when (data) {
                is EmptyCostConsumptionData -> {
                    // In both branches the ending contract tile comes first. It shows the stored
                    // fix request address, or an empty string when none is stored.
                    if (isContractEnding) {
                        val contractEndText = presenter.contractSettings.getContractFixRequestEmail(contract.contractNumber).orEmpty()
                        presenter.view.showContractWithoutCounterPendingFix(contractEndText)
                    }
                    val forecastState = data.emptyScreenViewState
                    // For an ending contract, only the secondary action runs for the remaining
                    // forecast states. The primary action is skipped.
                    val showHint = !isContractEnding
                    when (forecastState) {
                        ForecastState.FORECAST_ERROR -> {
                            presenter.view.showForecastErrorCustomer()
                            presenter.view.showTrackedAddMeterReadingButton(ScreenName.FORECAST_ERROR_CUSTOMER)
                        }
                        ForecastState.FORECAST_ERROR_IS_PENDING_FIX -> {
                            val pendingFixDate = presenter.contractSettings.getForecastFixRequestEmail(contract.contractNumber)
                            // The address the fix request went to is shown only when it is
                            // neither null nor empty. The pending fix tile is shown either way.
                            presenter.view.showForecastErrorPendingFix(pendingFixDate.orEmpty())
                        }
                        ForecastState.FORECAST_NEEDS_SERVICE_ERROR -> {
                            // A new contact handler is built on each render from the view and the
                            // contract number.
                            presenter.view.showForecastErrorContact(ForecastErrorContactHandler(presenter.view, contract.contractNumber))
                        }
                        ForecastState.CONTRACT_EXPIRED -> {
                            // Expired contracts also show the termination date and, when present,
                            // the turnus change.
                            presenter.view.showContractExpired()
                            presenter.view.showTerminationDate(contract.terminationDate)
                            turnusChangeInformation.ifPresent(InformationHandler(presenter))
                        }
                        else -> {
                            if (showHint) {
                                presenter.forecastStateHandler.onPrimaryAction(presenter.view, contract, forecastState)
                            }
                            presenter.forecastStateHandler.onSecondaryAction(presenter.view, contract, forecastState)
                        }
                    }
                }
                is FullCostConsumptionData -> {
                    if (isContractEnding) {
                        val contractEndText = presenter.contractSettings.getContractFixRequestEmail(contract.contractNumber).orEmpty()
                        presenter.view.showContractWithoutCounterPendingFix(contractEndText)
                    }
                    // Invoicing takes precedence over a turnus change. While invoicing, no cost,
                    // forecast or consumption tiles are shown.
                    if (isInvoicing) {
                        presenter.view.showInvoicing(contract)
                        presenter.view.showMeterReadingEntry(ScreenName.INVOICING)
                    } else if (turnusChangeInformation.isPresent) {
                        val information = turnusChangeInformation.get()
                        presenter.view.showTurnusChange(information)
                        presenter.view.showCostData(data.fenneTroData, isCostHintHidden)
                        presenter.view.showForecastData(data.forecastData)
                        presenter.view.showMonthlyConsumption(data.forecastData.latestMeterReadingState, data.consumptionDataSeries)
                        // For example, view state 4 sets the meter reading entry point to
                        // BILLING_PERIOD_TRANSITION, while state 3 keeps COST_CONSUMPTION_SCREEN.
                        val viewState = information.turnusChangeViewState
                        // view states 4 and 5 belong to the billing period transition
                        if (viewState != 5 && viewState != 4) {
                            presenter.view.showMeterReadingEntry(ScreenName.COST_CONSUMPTION_SCREEN)
                        } else {
                            presenter.view.showMeterReadingEntry(ScreenName.BILLING_PERIOD_TRANSITION)
                        }
                    } else {
                        // Only this branch can queue the outdated-reading dialog, and only when
                        // the data is not up to date and meter readings exist.
                        presenter.view.showCostData(data.fenneTroData, isCostHintHidden)
                        presenter.view.showForecastData(data.forecastData)
                        presenter.view.showMonthlyConsumption(data.forecastData.latestMeterReadingState, data.consumptionDataSeries)
                        presenter.view.showMeterReadingEntry(ScreenName.COST_CONSUMPTION_SCREEN)
                        // the cost hint is shown at most once per day
                        val showCostHint = if (!isCostHintHidden && presenter.dataInteractor.hasMeterReadings()) {
                            // Null means the hint was never shown. Days are compared as calendar
                            // dates in the device's zone: if it was shown yesterday at 23:30, it
                            // shows again today at 00:05.
                            val shownAt = presenter.userSettingsStore.getMeterReadingOutdatedDialogShown()
                            shownAt == null ||
                                presenter.timeProvider.today() > shownAt.atZone(ZoneId.systemDefault()).toLocalDate()
                        } else {
                            false
                        }
                        // The hint is not shown directly. It joins the shared dialog queue as an
                        // action that carries the presenter and the cost data, and runNext is then
                        // called on the queue.
                        if (showCostHint) {
                            val queue = presenter.actionQueue
                            queue.queue.add(QueuedAction(7, presenter, data.fenneTroData))
                            queue.runNext()
                        }
                    }
                }
            }
        }
    }
}
