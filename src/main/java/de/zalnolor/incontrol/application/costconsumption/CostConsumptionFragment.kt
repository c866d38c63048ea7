/*
 * Builds a contract's cost and consumption dashboard. The injected DashboardPresenter decides what
 * to show and calls the ConsumptionView methods here. Each of those methods either appends one
 * tile or card to the tile container, or passes the request to the parent ConsumptionActions, to
 * dialogActions, or to the meter reading button presenter. The lifecycle sets the order:
 * onCreateView creates the binding, onViewCreated resolves parent and sends tracking, onStart
 * loads meter readings for the current contract, and onDestroyView cancels the subscriptions the
 * presenter holds. Dialog results return through onActivityResult, keyed by request code.
 */
package de.zalnolor.incontrol.application.costconsumption

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.n_2
import androidx.lifecycle.i0_2
import externallink.AwardLinkChecker
import buttons.ButtonExtensions
import callbacks.ConsumptionCallbacks
import allnotifications.AllNotificationsArguments as Campaign
import app.prognosis3.ForecastCertainty as Certainty
import chart.ChartSettings as BarChartDataFactory
import clicks.FragmentAction
import consumerwrappers.ConsumerWrapper
import consumption.ConsumptionActions
import consumption.StateDataHandler as ConsumptionDataCallback
import consumption.ConsumptionDataDependencies
import consumption.ContractCostScreenFlow as ConsumptionDataMapper
import consumption.ErrorHandler as ConsumptionErrorCallback
import consumption.ConsumptionView
import consumption.ContactServiceAction
import consumption.DashboardPresenter
import consumption.ConsumptionForecastData as ForecastData
import consumption.ForecastErrorContactHandler
import consumption.ConsumptionDataSeries as MonthlyConsumptionData
import consumption.BriteTixErrorCallback
import consumption.BriteTixTracker as BriteTixResultCallback
import consumption.PresenterAction
import events.WelvaVioStepsArguments as ConsumptionSeries
import app.contract3.ContractContainer as Contract
import ixnetor.IxneTorCardViewModel as IxneTorViewModel
import app.fennetro.FenneTroData
import app.fennetro.FenneTroPresenter
import app.databinding.MeterReadingButtonsBinding
import app.databinding.ViewOnlyBinding
import extensions.toYearMonth
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile.MonthlyConsumptionTile
import de.zalnolor.incontrol.application.invoicing.presentation.InvoicingTile
import de.zalnolor.incontrol.commonui.views.CommonTile
import de.zalnolor.incontrol.commonui.views.contractterminatedcard.IxneTorCard
import de.zalnolor.incontrol.commonui.views.energynewscard.ZendaRiaCard
import de.zalnolor.incontrol.commonui.views.gasbonuscard.WelvaVioCard
import de.zalnolor.incontrol.commonui.views.statecardlarge.StateCardLarge
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.incontrol.turnuschange.presentation.TurnusChangeTile
import de.zalnolor.zuhauseplus.R
import app.meterreading5.EmptyMeterReadingArguments as MeterReadingDestination
import zendaria.ZendaRiaCardItem as ZendaRiaViewModel
import errorwrappers.ErrorConsumerWrapper
import app.tracking2.TrackingEvent
import extensions.ViewExtensions
import app.welvavio.result.WelvaVioResultArguments as Forecast
import app.bririro.presenter.BririRoPresenter
import app.bririro.presenter.GasInfoIViewData as GasInfo
import formatting.DateFormatter
import prisavia.DependencyResolver as ParentFinder
import fragments.ViewCallback
import functionwrappers.FunctionWrapper
import app.welvavio.WelvaVioCardViewModel as WelvaVioViewModel
import app.help.HelpSupportView
import r.ErrorModel as ValueTuple
import java.time.LocalDate
import java.util.Optional
import javax.inject.Inject
import listeners.ClickListenerWrapper
import app.logging.AppLogger as Logger
import meterreadingbutton.MeterReadingEmptyConsumer as AddMeterReadingErrorState
import meterreadingbutton.MeterReadingEditConsumer as AddMeterReadingState
import app.meterreading.button.MeterReadingButtonPresenter
import app.meterreading.button.MeterReadingEntryPoint
import meterreading.UpdateMeterReadingState
import ui.cards.FirstMeterReadingCard
import ui.cards.SecondMeterReadingCard
import app.util.proto.MeterReadingState as LatestMeterReadingState
import app.monthlyconsumption.MonthlyConsumptionPresenter as MonthlyConsumptionTilePresenter
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally as ActionValue
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap as MappedValue
import app.velbevex.VelbeVexScheduler as ReminderService
import resultwrappers.ResultConsumerWrapper
import app.quatato.TrackingPoint as Screen
import statecard.StateCardLargeViewModel as StateCardViewModel
import clickhandler.MeterReadingButtonClickHandler
import app.tracking.TrackingController
import transformers.ProgressTransformer
import turnusinfo.TurnusChangeInformation
import turnustile.TurnusChangePresenter
import app.consumption4.CompatUtils
import app.consumption4.DialogFactory as ProgressDialogBuilder
import timber.log.Timber

/**
 * Implements both the presenter's view calls and ConsumptionCallbacks. Because binding and parent
 * are lateinit, methods that use them only work after onCreateView and onViewCreated have run.
 * Methods that use requireContext throw while the fragment is detached.
 */
class CostConsumptionFragment : Hilt_CostConsumptionFragment(), ConsumptionView, ConsumptionCallbacks {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Apart from receiving view events, this presenter is reached into for its contract provider,
     * data loader, schedulers, disposables, dialog state, tracker, reminder service and view. The
     * lifecycle methods here therefore drive work that the presenter holds.
     */
    @Inject lateinit var presenter: DashboardPresenter
    @Inject lateinit var navigator: LockScreenNavigator
    @Inject lateinit var dialogActions: FragmentNavigator
    /**
     * Shared by the three show...Button methods. Each of them hands it parent and the button view
     * again, and disableAddMeterReadingButton reads that button back from it.
     */
    @Inject lateinit var addMeterreadingButtonPresenter: MeterReadingButtonPresenter
    /**
     * Its trackingAttributes stream is subscribed once in each onViewCreated.
     */
    @Inject lateinit var appStartBriteTixHandler: ConsumptionDataDependencies
    @Inject lateinit var tracker: TrackingController
    @Inject lateinit var appHelpSupporter: HelpSupportView
    @Inject lateinit var barChartDataFactory: BarChartDataFactory
    @Inject lateinit var nowWrapper: CompatUtils
    @Inject lateinit var awardLinkChecker: AwardLinkChecker
    /**
     * Set in onCreateView. Every tile and card ends up in its tileContainer.
     */
    lateinit var binding: MeterReadingButtonsBinding
    /**
     * Holds only the most recently shown dialog and is null until the first showProgress.
     * hideProgress dismisses the dialog but keeps the reference.
     */
    var progressDialog: ProgressIndicatorDialogImpl? = null
    /**
     * Resolved in onViewCreated. Messages, navigation, refresh, dismiss, and the forecast,
     * campaign and series cards all go through it.
     */
    lateinit var parent: ConsumptionActions

    override fun showForecast(forecast: Forecast) {
        parent.showForecastCard(forecast)
    }

    /**
     * The tile is added to the container first. Then the tile and its presenter are pointed at
     * each other, and only then is render called.
     */
    override fun showForecastData(data: ForecastData) {
        val context: Context = requireContext()
        val bririRo = BririRo(context)
        addTile(bririRo)
        val bririRoPresenter = BririRoPresenter(presenter, bririRo, data)
        bririRo.presenter = bririRoPresenter
        bririRoPresenter.render()
    }

    /**
     * With a null model the tile is still added, left unconfigured, and the event is still
     * tracked. Otherwise the tile is reset to the contract type and then given the billing
     * period's start and inclusive end.
     */
    override fun showInvoicing(model: Contract?) {
        val context: Context = requireContext()
        val view: InvoicingTile = InvoicingTile(context)
        addTile(view)

        model?.let {
            view.onReset(model.contractType)
            view.onDateRangeChanged(model.contractType, model.billingPeriod.start, model.billingPeriod.endInclusive)
        }

        tracker.track(TrackingEvent.TURNUS_CHANGE_INVOICING_IN_PROGRESS_PRESENTED)
    }

    /**
     * Each call makes the button visible and installs a fresh click listener. Nothing in this
     * class hides the button again.
     */
    override fun showContractExpired() {
        binding.contractExpiredButton.visibility = View.VISIBLE
        ButtonExtensions.setClickListener(
            binding.contractExpiredButton,
            FragmentAction(this, 2),
        )
    }

    override fun showContractEndDate(date: LocalDate) {
        dialogActions.showDatePicker(this, date)
    }

    override fun hideAddMeterReadingButton() {
        binding.addMeterreadingButton.visibility = View.GONE
    }

    /**
     * Removes every tile, including the forecast error view that was inflated straight into the
     * container. Without this call, repeated show calls stack duplicate tiles, because addTile
     * only appends.
     */
    override fun clearTiles() {
        binding.tileContainer.removeAllViews()
    }

    /**
     * The inflated card goes through addTile, so it gets the same full width and bottom margin as
     * the other tiles.
     */
    override fun showFirstMeterReadingCard() {
        val card = FirstMeterReadingCard()
        addTile(ViewExtensions.inflateCard(card, binding.tileContainer))
    }

    /**
     * The dashboard presenter is set as the model's listener before the model is attached, so card
     * events go back to it.
     */
    override fun showZendaRiaCard() {
        val model = ZendaRiaViewModel()
        model.listener = presenter
        val context: Context = requireContext()
        val view = ZendaRiaCard(context)
        view.viewModel = model
        addTile(view)
    }

    override fun showCampaign(campaign: Campaign) {
        parent.showCampaignCard(campaign)
    }

    /**
     * Reaches the button through the button presenter. One of the show...Button methods must
     * therefore have handed the button over first.
     */
    override fun disableAddMeterReadingButton() {
        addMeterreadingButtonPresenter.addMeterreadingButton.submitButton.isEnabled = false
    }

    /**
     * True only while the fragment is attached. Callers can check it before methods that use
     * requireContext, which throw otherwise.
     */
    override fun hasContext(): Boolean {
        return context != null
    }

    /**
     * Tracks the event before building the tile. The tile's action button gets the call-to-action
     * label and a click listener that wraps ContactServiceAction with the given handler.
     */
    override fun showForecastErrorContact(handler: ForecastErrorContactHandler) {
        tracker.track(TrackingEvent.FORECAST_ERROR_CUSTOMER_SERVICE_SCREEN_SHOWN_CUSTOMER)
        val context: Context = requireContext()
        val commonTile = CommonTile(context)
        addTile(commonTile)
        commonTile.bind(
            R.drawable.ic_asset_hilfe,
            getString(R.string.forecast_error_contact_service_title),
            getString(R.string.forecast_error_contact_service_message),
        )

        val string: String? = getString(R.string.forecast_error_contact_service_cta)
        var visibility = View.VISIBLE
        val contactServiceAction = ContactServiceAction(0, this, handler)
        val button = commonTile.binding.actionButton
        if (string != null) {
            button.text = string
            button.setOnClickListener(ClickListenerWrapper(contactServiceAction))
        } else {
            visibility = View.GONE
        }
        button.visibility = visibility
    }

    /**
     * The detail text is filled into the description string resource as its format argument.
     */
    override fun showForecastErrorPendingFix(detail: String) {
        val context: Context = requireContext()
        val commonTile = CommonTile(context)
        addTile(commonTile)
        commonTile.bind(
            R.drawable.pictogram_meter_reading_problem,
            getString(R.string.general_forecast_error_pending_fix_title),
            getString(R.string.customer_forecast_error_pending_fix_description, detail),
        )
    }

    /**
     * Same layout and pictogram as showForecastErrorPendingFix, but with the
     * contract-without-counter texts and the detail as the format argument.
     */
    override fun showContractWithoutCounterPendingFix(detail: String) {
        val context: Context = requireContext()
        val commonTile = CommonTile(context)
        addTile(commonTile)
        commonTile.bind(
            R.drawable.pictogram_meter_reading_problem,
            getString(R.string.contract_with_no_counter_pending_fix_title),
            getString(R.string.contract_with_no_counter_pending_fix_description, detail),
        )
    }

    /**
     * Inflated with attachToRoot true, so the view joins tileContainer directly, without addTile's
     * layout params or margin. executePendingBindings applies the binding at once.
     */
    override fun showForecastErrorCustomer() {
        tracker.track(TrackingEvent.FORECAST_ERROR_SCREEN_SHOWN_CUSTOMER)
        ViewOnlyBinding.inflate(
            layoutInflater,
            binding.tileContainer,
            true,
        ).executePendingBindings()
    }

    override fun showSecondMeterReadingCard() {
        val card = SecondMeterReadingCard()
        addTile(ViewExtensions.inflateCard(card, binding.tileContainer))
    }

    override fun showCertainty(certainty: Certainty, firstError: Boolean) {
        dialogActions.openDetailWithFlag(this, certainty, firstError)
    }

    /**
     * Also removes the click listener, so no earlier handler stays attached to the hidden button.
     */
    override fun hideSecondaryButton() {
        binding.secondaryButton.visibility = View.GONE
        binding.secondaryButton.setOnClickListener(null)
    }

    override fun dismiss() {
        parent.dismiss()
    }

    /**
     * Same wiring as showZendaRiaCard, except that the display text goes into the model.
     */
    override fun showWelvaVioCard(displayText: String) {
        val model = WelvaVioViewModel(displayText)
        model.listener = presenter
        val context: Context = requireContext()
        val welvaVioCard = WelvaVioCard(context)
        welvaVioCard.viewModel = model
        addTile(welvaVioCard)
    }

    override fun openHelp(contractNumber: String) {
        appHelpSupporter.showForecastError(contractNumber)
    }

    /**
     * Runs on every start. If there is no current contract, nothing is loaded.
     */
    override fun onStart() {
        super.onStart()

        val contract = presenter.contractProvider.currentContract()
        if (contract != null) {
            val dataLoader = presenter.dataLoader
            // Meter readings are requested by contract number, flat-mapped through
            // ConsumptionDataMapper, subscribed on the background scheduler and observed on the UI
            // scheduler.
            val consumptionData = dataLoader.consumptionRepository.loadMeterReadings(contract.contractNumber)
            val mapper = ConsumptionDataMapper(contract, dataLoader)
            val mappedData = MappedValue(consumptionData, FunctionWrapper(mapper, 6))
                .subscribeOn(presenter.schedulers.background())
                .observeOn(presenter.schedulers.ui())
            val schedulers = presenter.schedulers
            val consumptionView = presenter.view
            // ProgressTransformer wraps the stream with the presenter's schedulers and a callback
            // on presenter.view.
            val dataWithProgress =
                ProgressTransformer(schedulers, ViewCallback(consumptionView, 3))
                    .transform(mappedData)
            // SingleDoFinally runs PresenterAction once, after success, after error, or on
            // disposal.
            val lifecycleSubscription = ActionValue(dataWithProgress, PresenterAction(presenter, 1))
            // On success the result goes to ConsumptionDataCallback together with the contract.
            // Errors go to ConsumptionErrorCallback. Both callbacks act on the presenter.
            val observer = CallbackObserver(
                ConsumerWrapper(ConsumptionDataCallback(presenter, contract), 15),
                ErrorConsumerWrapper(ConsumptionErrorCallback(presenter), 14),
            )
            lifecycleSubscription.subscribe(observer)
            // Kept in presenter.disposables so that onDestroyView can cancel a load that is still
            // running. Each onStart adds one more observer.
            presenter.disposables.add(observer)
        }
    }

    /**
     * Dismisses any progress dialog from showProgress when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        hideProgress()
    }

    /**
     * Does nothing while no dialog has been shown yet.
     */
    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    /**
     * A null message falls back to the generic unknown-error string before the text goes to the
     * parent.
     */
    override fun showError(error: ValueTuple) {
        val details = error.message ?: getString(R.string.unknown_error_message)
        parent.showMessage(details)
    }

    override fun showReminderEnabled() {
        parent.showMessage(R.string.installment_check_result_reminder_enabled)
    }

    override fun openNotificationSettings() {
        ViewExtensions.openNotificationSettings(requireActivity())
    }

    /**
     * LocalDate.parse expects ISO-8601 text in the form yyyy-MM-dd and throws
     * DateTimeParseException for anything else.
     */
    override fun showDate(date: String) {
        dialogActions.showDatePicker(this, LocalDate.parse(date))
    }

    /**
     * Wraps the text in an ErrorModel so it takes the same path as showError, which reads only the
     * message.
     */
    override fun showErrorMessage(message: String) {
        showError(ValueTuple(2, "500", message))
    }

    /**
     * The parent and the button view are handed to the button presenter before
     * loadMeterReadingData. The three show...Button methods differ only in the state object they
     * pass, and all use the same label.
     */
    override fun showAddMeterReadingButton() {
        binding.addMeterreadingButton.visibility = View.VISIBLE
        val buttonPresenter = addMeterreadingButtonPresenter
        val actions = parent
        val addMeterreadingButton = binding.addMeterreadingButton
        val label = getString(R.string.locator_cost_add_meter_reading)
        buttonPresenter.parent = actions
        buttonPresenter.addMeterreadingButton = addMeterreadingButton
        buttonPresenter.loadMeterReadingData(AddMeterReadingState(buttonPresenter, label))
    }

    override fun showAddMeterReadingErrorButton() {
        binding.addMeterreadingButton.visibility = View.VISIBLE
        val buttonPresenter = addMeterreadingButtonPresenter
        val actions = parent
        val addMeterreadingButton = binding.addMeterreadingButton
        val label = getString(R.string.locator_cost_add_meter_reading)
        buttonPresenter.parent = actions
        buttonPresenter.addMeterreadingButton = addMeterreadingButton
        buttonPresenter.loadMeterReadingData(AddMeterReadingErrorState(buttonPresenter, label))
    }

    override fun showUpdateMeterReadingButton() {
        binding.addMeterreadingButton.visibility = View.VISIBLE
        val buttonPresenter = addMeterreadingButtonPresenter
        val actions = parent
        val addMeterreadingButton = binding.addMeterreadingButton
        val label = getString(R.string.locator_cost_add_meter_reading)
        buttonPresenter.parent = actions
        buttonPresenter.addMeterreadingButton = addMeterreadingButton
        buttonPresenter.loadMeterReadingData(UpdateMeterReadingState(buttonPresenter, label))
    }

    /**
     * Titles, descriptions and values are parallel lists. Index i of each list forms one row, in
     * the order cubic metres, calorific value, condition number, kWh.
     */
    override fun showGasInfo(gasInfo: GasInfo) {
        val titles = arrayListOf(
            R.string.consumption_forecast_in_cubic_metres_title,
            R.string.calorific_value_title,
            R.string.condition_number_title,
            R.string.consumption_forecast_in_kwh_title,
        )
        val descriptions = arrayListOf(
            R.string.consumption_forecast_in_cubic_metres_explanation,
            R.string.calorific_value_explanation,
            R.string.condition_number_explanation,
            R.string.gas_info_i_result_description,
        )
        // The prefixes make the rows read as a calculation. With calorificValue 11.2 the second
        // row shows "x 11.2", and the kWh row starts with "=".
        val values = arrayListOf(
            gasInfo.consumptionInCubicMetres,
            "x %s".format(gasInfo.calorificValue),
            "x %s".format(gasInfo.conditionNumber),
            "= %s".format(gasInfo.consumptionInKwh),
        )
        dialogActions.openMultiSelect(
            requireActivity(),
            R.string.gas_info_i_dialog_header,
            titles,
            descriptions,
            values,
        )
    }

    /**
     * Dismisses the previous dialog first, so only the newest dialog is held in progressDialog.
     */
    override fun showProgress() {
        hideProgress()
        val context: Context = requireContext()
        val builder = ProgressDialogBuilder(context)
        builder.setHeaderFromResource(R.string.loader_title)
        val dialog = builder.buildProgressDialog()
        progressDialog = dialog
        dialog.show()
    }

    override fun navigateToMeterReading() {
        parent.navigate(MeterReadingDestination)
    }

    /**
     * Resolves the resource, then goes through the String overload, which ends in showError.
     */
    override fun showErrorMessage(messageId: Int) {
        showErrorMessage(getString(messageId))
    }

    /**
     * A null date gives a null month, and the card model receives that null as it is.
     */
    override fun showTerminationDate(date: LocalDate?) {
        val month = if (date != null) date.toYearMonth() else null
        val model = IxneTorViewModel(month)
        val context: Context = requireContext()
        val ixneTorCard = IxneTorCard(context)
        ixneTorCard.viewModel = model
        addTile(ixneTorCard)
    }

    /**
     * Installs a click handler that tracks with the given entry point, then runs the same setup as
     * showAddMeterReadingButton.
     */
    override fun showTrackedAddMeterReadingButton(trackingContext: MeterReadingEntryPoint) {
        binding.addMeterreadingButton.visibility = View.VISIBLE
        addMeterreadingButtonPresenter.clickHandler =
            MeterReadingButtonClickHandler(tracker, trackingContext)
        showAddMeterReadingButton()
    }

    /**
     * The third amount is totalAmount minus coveredAmount, which by the getters below is
     * installment minus totalCostInEuro; with 120 and 100 it is 20. That difference is handed over
     * the same way as the total, and both dates are formatted by DateFormatter.
     */
    override fun showFenneTroDetails(fenneTroData: FenneTroData) {
        dialogActions.openAccountSelection(
            requireActivity(),
            fenneTroData.coveredAmount,
            i0_2.f0(fenneTroData.totalAmount),
            i0_2.f0(fenneTroData.totalAmount - fenneTroData.coveredAmount),
            fenneTroData.firstDetail,
            fenneTroData.secondDetail,
            DateFormatter.format(fenneTroData.startDate),
            DateFormatter.format(fenneTroData.endDate),
        )
    }

    /**
     * Same order as showForecastData: add the tile, link tile and presenter, then draw.
     * showSummary is passed straight to the presenter.
     */
    override fun showCostData(fenneTroData: FenneTroData, showSummary: Boolean) {
        val context: Context = requireContext()
        val fenneTro = FenneTro(context)
        addTile(fenneTro)
        val fenneTroPresenter =
            FenneTroPresenter(presenter, fenneTro, fenneTroData, showSummary)
        fenneTro.presenter = fenneTroPresenter
        fenneTroPresenter.showCostCircle()
    }

    override fun showStateCard(model: StateCardViewModel) {
        val context: Context = requireContext()
        val view: StateCardLarge = StateCardLarge(context)
        view.viewModel = model
        addTile(view)
    }

    override fun showMeterReadingEntry(trackingContext: MeterReadingEntryPoint) {
        showTrackedAddMeterReadingButton(trackingContext)
    }

    override fun showConsumptionSeries(data: ConsumptionSeries) {
        parent.showSeriesCard(data)
    }

    /**
     * Maps the presenter's integer viewState to one tile call. State 1 shows the last-chance
     * notice with the deadline and 2 shows it without one. State 3 shows the paused state. States
     * 4 and 5 show the meter reading prompt with and without info, and both track the same event.
     * Any other value throws IllegalArgumentException.
     */
    override fun showTurnusChange(turnusChangeInformation: TurnusChangeInformation) {
        val context: Context = requireContext()
        val turnusChangeTile = TurnusChangeTile(context)
        addTile(turnusChangeTile)
        val turnusChangePresenter = TurnusChangePresenter(
            turnusChangeTile,
            turnusChangeInformation,
            tracker,
        )

        val viewState = turnusChangePresenter.viewState
        when (viewState) {
            1 -> turnusChangePresenter.view.showInstallmentChangeLastChance(Optional.of(turnusChangePresenter.deadline))
            2 -> turnusChangePresenter.view.showInstallmentChangeLastChance(Optional.empty())
            3 -> turnusChangePresenter.view.showInstallmentChangePaused()
            4 -> {
                turnusChangePresenter.view.showEnterMeterReadingWithInfo(turnusChangePresenter.meterReadingInfo)
                turnusChangePresenter.tracker.track(
                    TrackingEvent.TURNUS_CHANGE_CURRENT_METER_READING_INFO_PRESENTED,
                )
            }
            5 -> {
                turnusChangePresenter.view.showEnterMeterReading()
                turnusChangePresenter.tracker.track(
                    TrackingEvent.TURNUS_CHANGE_CURRENT_METER_READING_INFO_PRESENTED,
                )
            }
            else -> throw IllegalArgumentException("turnusChangeViewState ${n_2.h(viewState)} unknown")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent. The binding must exist before any show method touches its
        // views.
        binding = MeterReadingButtonsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any method that uses parent, because reading the lateinit field earlier
        // throws.
        parent = ParentFinder.resolve(this, ConsumptionActions::class.java)

        tracker.sendQuatatoEvent(Screen.COST_CONSUMPTION)
        val handler = appStartBriteTixHandler
        // trackingAttributes is observed on the UI scheduler. Results go to BriteTixResultCallback
        // and errors to BriteTixErrorCallback.
        val briteTix = handler.dataInteractor.trackingAttributes.observeOn(handler.schedulerProvider.ui())
        briteTix.subscribe(
            CallbackObserver(
                ResultConsumerWrapper(BriteTixResultCallback(handler), 8),
                ConsumerWrapper(BriteTixErrorCallback, 13),
            ),
        )
        tracker.track(TrackingEvent.COST_CONSUMPTION_SHOWN)
    }

    /**
     * Request code 1400 is the code onActivityResult checks to decide whether to open notification
     * settings.
     */
    override fun showReminderDisabledDialog() {
        dialogActions.showInfo(
            this,
            getString(R.string.reminder_disabled_dialog_title),
            getString(R.string.reminder_disabled_dialog_text),
            getString(R.string.reminder_disabled_dialog_primaty_cta),
            getString(R.string.reminder_disabled_dialog_secondary_cta),
            1400,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // For every request code, including unknown ones, the presenter's dialog state is marked
        // not busy and runNext is called before branching.
        val dialogState = presenter.dialogState
        dialogState.busy = false
        dialogState.runNext()
        when (requestCode) {
            1200 -> {
                // Only result code 10400 counts as accepted and leads to meter reading navigation.
                // Any other result is tracked as dismissed.
                if (resultCode == 10400) {
                    presenter.tracker.track(
                        TrackingEvent.COST_CONSUMPTION_METER_READINGS_UPDATE_ACCEPTED,
                    )
                    presenter.view.navigateToMeterReading()
                } else {
                    presenter.tracker.track(
                        TrackingEvent.COST_CONSUMPTION_METER_READINGS_UPDATE_DISMISSED,
                    )
                }
            }

            1300 -> {
                // Needs result code 10410 and a current contract, and does nothing otherwise.
                // Scheduled shows the confirmation message. NotScheduled opens the
                // reminder-disabled dialog, whose result comes back here under 1400.
                if (resultCode == 10410) {
                    presenter.contractProvider.currentContract()?.run {
                        when (presenter.reminderService.scheduleReminder(contractNumber)) {
                            is ReminderService.ScheduleResult.Scheduled -> {
                                presenter.view.showReminderEnabled()
                            }

                            is ReminderService.ScheduleResult.NotScheduled -> {
                                presenter.view.showReminderDisabledDialog()
                            }
                        }
                    }
                }
            }

            1400 -> {
                // Only result code 10001 opens the system notification settings. Other results are
                // ignored.
                if (resultCode == 10001) {
                    presenter.view.openNotificationSettings()
                }
            }

            else -> {
                // Unknown codes are only logged, and the dialog state has already been released
                // above.
                Logger.error("Received result for unknown request code %s", requestCode)
            }
        }
    }

    /**
     * Hides progress and clears presenter.disposables, which holds the observer that onStart
     * subscribed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.view.hideProgress()
        presenter.disposables.clear()
    }

    override fun showMonthlyConsumption(
        latestMeterReadingState: LatestMeterReadingState,
        data: MonthlyConsumptionData,
    ) {
        val context: Context = requireContext()
        val monthlyConsumptionTile = MonthlyConsumptionTile(context)
        addTile(monthlyConsumptionTile)
        // Same add-then-wire order as the other tiles. The chart presenter also gets the injected
        // barChartDataFactory and nowWrapper, and initChart draws once the tile knows its
        // presenter.
        val monthlyConsumptionTilePresenter = MonthlyConsumptionTilePresenter(
            monthlyConsumptionTile,
            latestMeterReadingState,
            data,
            barChartDataFactory,
            nowWrapper,
        )
        monthlyConsumptionTile.presenter = monthlyConsumptionTilePresenter
        monthlyConsumptionTilePresenter.initChart()
    }

    override fun refreshParent() {
        parent.refresh()
    }

    /**
     * A tap on the gas bonus card of a joined campaign whose result is still open: the parent tells
     * that the result comes once the campaign has ended.
     */
    override fun showCampaignPrompt() {
        parent.showMessage(R.string.gas_bonus_joined_result_pending)
    }

    /**
     * The forecast tile's explanation link: the explanation overlay for the contract type.
     */
    override fun showSubtitle(subtitle: String) {
        // Tracks the tap before the web view opens with the subtitle.
        tracker.track(TrackingEvent.COST_CONSUMPTION_FORECAST_EXPLANATION_CTA_TAP)
        dialogActions.openWebView(this, subtitle)
    }

    /**
     * Appends at the end of tileContainer, so tiles appear in the order they are added. Each tile
     * is full width and content height, with a bottom margin from default_margin_scalable
     * converted to whole pixels.
     */
    fun addTile(view: View) {
        binding.tileContainer.addView(
            view,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.default_margin_scalable)
            },
        )
    }
}

// The names this file reads the tracker and the cost data under.
private fun TrackingController.track(event: TrackingEvent) = logEvent(event)

/**
 * Forwards the message and arguments to Timber.e, which fills the format placeholders from args.
 */
private fun Logger.error(message: String, vararg args: Any?) = Timber.e(message, *args)

/**
 * coveredAmount reads totalCostInEuro and totalAmount reads installment. These two getters define
 * the remaining amount computed in showFenneTroDetails.
 */
private val FenneTroData.coveredAmount get() = totalCostInEuro
private val FenneTroData.totalAmount get() = installment
/**
 * firstDetail and secondDetail are passed to the account selection dialog as its two detail
 * arguments.
 */
private val FenneTroData.firstDetail get() = certainty
private val FenneTroData.secondDetail get() = costEvaluation
/**
 * startDate and endDate are the billing cycle bounds, which are formatted by DateFormatter before
 * display.
 */
private val FenneTroData.startDate get() = billingCycleStart
private val FenneTroData.endDate get() = billingCycleEnd
