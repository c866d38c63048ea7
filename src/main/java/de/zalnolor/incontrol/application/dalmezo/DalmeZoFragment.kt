/*
 * Shows the progress of the current contract's processing on one screen: a day-count bubble, a
 * status badge, a title and message, meter identifiers, the installment amount and the time of the
 * last update. On each resume it registers one broadcast receiver and calls refreshData.
 * refreshData fetches the state through an Rx chain and hands the result, with a DnbInfo built
 * from dnbRepository, to a DalmeZoPresenter that holds this fragment as its view. The show/hide
 * methods set the individual widgets. onStop disposes the subscription and unregisters the
 * receiver. The disposable doubles as an in-flight guard, and lastRefresh throttles forced
 * reloads.
 */
package de.zalnolor.incontrol.application.dalmezo

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.ui.common.DebouncedClickListener
import app.consumption.ContractDataSource
import dagger.hilt.android.AndroidEntryPoint
import dataaccess.ContractSource
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import app.databinding.DalmeZoBinding
import app.meterreading3.resolveDependency
import submission.ProviderSubmission as DnbInfo
import formatting.DateFormatter
import app.help.HelpSupportView
import io.reactivex.rxjava3.disposables.Disposable as Disposables
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import lockscreen.LockScreenNavigator
import app.logging.AppLogger
import garrenia.GarreNiaFragmentArguments
import app.mapper.ApiResponseMapper
import app.mapper.toErrorModel
import app.contract3.DalmeZoState
import app.dalmezo.provider.PreviousProviderFragmentArguments
import welcome.WelcomeMonitorRepository as ProcessingRepository
import app.dalmezo.DalmeZoRepository
import app.scheduling.SchedulerProvider
import app.context.StringProvider
import app.quatato.TrackingPoint
import rx.timeout.TimeoutTransformer
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import app.ui.welcome.ErrorHandlingFunction
import app.ui.welcome.SetLastUpdateTimeFunction
import app.ui.welcome.DalmeZoNavigator
import app.ui.welcome.DalmeZoPresenter
import app.ui.welcome.DalmeZoView

/**
 * Every view reference below is cached from the binding in onCreateView, so any view method called
 * before that throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class DalmeZoFragment : DalmeZoView, Hilt_DalmeZoFragment() {

    private lateinit var labelTop: TextView
    private lateinit var labelCenter: TextView
    private lateinit var labelBottom: TextView
    private lateinit var dalmeZoTitle: TextView
    private lateinit var dalmeZoMessage: TextView
    private lateinit var addMissingDataButton: Button
    private lateinit var badgeIcon: ImageView
    private lateinit var deliveryValue: TextView
    private lateinit var plusLabel: TextView
    private lateinit var plusIcon: ImageView
    private lateinit var plusDescription: TextView
    private lateinit var plusWrapper: GridLayout
    private lateinit var installmentLabel: TextView
    private lateinit var installmentValue: TextView
    private lateinit var binding: DalmeZoBinding
    /**
     * Stamped only when DnbInfo is present in shouldForceRefresh; null makes the next refresh a
     * forced one.
     */
    var lastRefresh: LocalDateTime? = null

    @Inject
    lateinit var localSettings: ContractDataSource

    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var dalmeZoRepository: ProcessingRepository

    @Inject
    lateinit var errorToApiErrorMapper: ApiResponseMapper

    @Inject
    lateinit var repository: ContractSource

    @Inject
    lateinit var featureToggles: HelpSupportView

    @Inject
    lateinit var dnbRepository: DalmeZoRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var tracker: TrackingController

    @Inject
    lateinit var lockScreenNavigator: LockScreenNavigator

    @Inject
    lateinit var stringResolver: StringProvider

    /**
     * Assigned in onViewCreated; refreshData and the error callback rely on it being set, which
     * holds because onResume follows onViewCreated.
     */
    lateinit var parent: DalmeZoNavigator

    /**
     * Created anew in every onCreateView with this fragment as its view; the click handler and
     * SyncReceiver read its processingState.
     */
    lateinit var actionListener: DalmeZoPresenter
    /**
     * Starts disposed so the first refreshData passes the in-flight guard; while a subscription is
     * live, further refreshes are skipped.
     */
    private var disposable =
        Disposables.disposed()

    private var progressDialog: ProgressIndicatorDialogImpl? = null

    /**
     * Created once in onCreate, registered on every resume and unregistered on every stop, so it
     * is registered only while the fragment is started.
     */
    private var syncReceiver: SyncReceiver? = null

    /**
     * Only result code RESULT_OK for request 111 reloads data; cancelled or foreign results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MALO && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncReceiver = SyncReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_welcome_monitor, container, false
        )

        labelTop = binding.detailText
        labelCenter = binding.subtitleText
        labelBottom = binding.titleText
        badgeIcon = binding.iconEnd
        dalmeZoTitle = binding.trailingText
        dalmeZoMessage = binding.footerText
        addMissingDataButton = binding.actionButton
        deliveryValue = binding.includedBinding.title
        plusLabel = binding.includedBinding.update
        plusIcon = binding.includedBinding.iconImage
        plusDescription = binding.includedBinding.caption
        plusWrapper = binding.includedBinding.gridLayout
        installmentLabel = binding.includedBinding.text
        installmentValue = binding.includedBinding.units

        // The presenter is rebuilt with each view, so it always reports to the current widgets.
        actionListener = DalmeZoPresenter(
            this,
            dnbRepository,
            stringResolver
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        tracker.trackScreenView("Wechselmonitor")

        // The action strings come from resources and are compared again in SyncReceiver.onReceive,
        // so both sides must use the same resource ids.
        val successEvent = IntentFilter(getString(R.string.event_sync_finished))
        val successWelcomeState =
            IntentFilter(getString(R.string.event_welcome_state_sync_finished))
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions; with no activity
        // attached nothing is registered.
        activity?.let {
            syncReceiver?.let { receiver ->
                ContextCompat.registerReceiver(it, receiver, successEvent, ContextCompat.RECEIVER_NOT_EXPORTED)
                ContextCompat.registerReceiver(it, receiver, successWelcomeState, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
        // Runs on every resume; the guard and the five-minute rule in refreshData decide whether a
        // network-forced reload happens.
        refreshData()
    }

    override fun onStop() {
        // Disposing stops callbacks from touching views after stop and also re-opens the guard for
        // the next refreshData.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        progressDialog?.dismiss()
        activity?.let {
            syncReceiver?.let { receiver ->
                try {
                    it.unregisterReceiver(receiver)
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, DalmeZoNavigator::class.java)
        tracker.sendQuatatoEvent(TrackingPoint.WELCOME_MONITOR)
    }

    /**
     * Collapses the bubble to the top text alone by hiding the count and unit labels.
     */
    override fun showBubbleTitle(title : String) {
        labelTop.text = title
        labelCenter.visibility = View.GONE
        labelBottom.visibility = View.GONE
    }

    override fun showDaysRemaining(days: Int) {
        labelTop.setText(R.string.welcome_monitor_bubble_top)
        labelCenter.text = days.toString()
        labelCenter.visibility = View.VISIBLE
        labelBottom.visibility = View.VISIBLE

        // The plural form is chosen by days (for example 1 versus 3); no format arguments are
        // passed, and the number itself is shown in labelCenter.
        val plurals = resources.getQuantityString(R.plurals.welcome_day_counter, days)
        labelBottom.text = plurals
    }

    override fun showPlaceholderTitle() {
        dalmeZoTitle.visibility = View.GONE
    }

    /**
     * buildDnbInfo and shouldForceRefresh run before the guard, so lastRefresh can be stamped even
     * when a request is already in flight and this call returns early.
     */
    private fun refreshData() {
        val dnbInfo = buildDnbInfo()
        val refresh = shouldForceRefresh(dnbInfo)
        if (!disposable.isDisposed) {
            return
        }

        val contractId = repository.getContractId()
        // Without a contract id no request is made; only a generic message is shown.
        if (contractId == null) {
            parent.showMessage(
                getString(R.string.unknown_error_message)
            )
            return
        }
        // Fetch errors go to ErrorHandlingFunction with the contract id, and successes pass
        // SetLastUpdateTimeFunction. The last observeOn puts downstream work on the main
        // scheduler. TimeoutTransformer calls showContinueAction when the fetch takes too long.
        val processStateSingle =
            dalmeZoRepository.fetchState(contractId, refresh)
                .onErrorResumeNext(ErrorHandlingFunction(this, contractId))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSuccess(SetLastUpdateTimeFunction(this))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .compose(TimeoutTransformer(schedulerProvider) { showContinueAction() })

        // On error the badge switches to the error icons before the error consumer shows the
        // mapped message, or the generic one when the mapped message is null.
        disposable = processStateSingle
            .doOnError { showErrorActions() }
            .subscribe(
                { data ->
                    actionListener.bindProcessing(data, dnbInfo)
                    // The root is made visible only after a successful bind.
                    binding.root.visibility = View.VISIBLE
                },
                { throwable -> parent.showMessage(errorToApiErrorMapper.toErrorModel(throwable).message ?: getString(R.string.unknown_error_message)) }
            )
    }

    override fun showMeterIdentifiers(
        meterLabel: String, meterDescription: String
    ) {
        plusWrapper.visibility = View.VISIBLE
        plusLabel.text = meterLabel
        plusDescription.text = meterDescription
    }

    /**
     * Opens the URL in a viewing app; failures such as a missing handler are logged instead of
     * crashing.
     */
    override fun showHint(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (exception: java.lang.Exception) {
            AppLogger.logException(exception)
        }
    }

    override fun showPendingState() {
        badgeIcon.setImageResource(R.drawable.icon_welcome_monitor_success)
        binding.iconStart.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_success, null))
    }

    override fun showNote(note: String) {
        addMissingDataButton.visibility = View.VISIBLE
        addMissingDataButton.text = note
        // The click reads the presenter's state at click time. A faulty case opens the status
        // details, otherwise the state's buttonUrl is opened if present, and with no state nothing
        // happens.
        addMissingDataButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val processingState = actionListener.processingState
                if (processingState != null) {
                    if (DalmeZoPresenter.isFaultyCase(
                            processingState
                        )
                    ) {
                        actionListener.view.showStatusDetails(processingState)
                    } else {
                        val buttonUrl = processingState.buttonUrl
                        if (buttonUrl != null) {
                            actionListener.view.showHint(buttonUrl)
                        }
                    }
                }
            }
        })
    }

    override fun showErrorActions() {
        badgeIcon.setImageResource(R.drawable.icon_welcome_monitor_error)
        binding.iconStart.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_error, null))
    }

    override fun showIdentifiers() {
        plusIcon.setImageResource(R.drawable.icon_plus_product)
    }

    override fun showDetailText(text: String) {
        dalmeZoMessage.text = text
        dalmeZoMessage.visibility = View.VISIBLE
    }

    override fun showEmptyDetail() {
        dalmeZoMessage.visibility = View.GONE
    }

    override fun hideIdentifiers() {
        plusWrapper.visibility = View.GONE
    }

    override fun showDueToday() {
        showBubbleTitle(getString(R.string.welcome_monitor_everything_is_fine))
    }

    override fun showStatusDetails(processingState: DalmeZoState) {
        // Checked in order: the termination error code opens the previous-provider dialog with
        // true. A missing previous provider opens the same dialog with false. Everything else goes
        // to the sheet. A state matching both cases gets true.
        if (processingState.processState == PROVIDER_TERMINATION_ERROR) {
            parent.navigateToDialog(PreviousProviderFragmentArguments(processingState, true))
            return
        }
        if (processingState.isMissingPreviousProvider) {
            parent.navigateToDialog(PreviousProviderFragmentArguments(processingState, false))
            return
        }
        parent.navigateToSheet(
            GarreNiaFragmentArguments(
                processingState,
                null,
                null
            )
        )
    }

    override fun showLastUpdate(date: LocalDateTime) {
        deliveryValue.text = DateFormatter.format(date)
    }

    override fun showTitle(title: String) {
        dalmeZoTitle.visibility = View.VISIBLE
        dalmeZoTitle.text = title
    }

    override fun hideAmount() {
        // Placeholder text for an unknown installment; showAmount restores the real value and
        // label.
        installmentValue.text = "-- €"
        installmentLabel.setText(R.string.welcome_monitor_installment_unknown)
    }

    override fun hideNote() {
        addMissingDataButton.visibility = View.GONE
    }

    override fun showContinueAction() {
        badgeIcon.setImageResource(R.drawable.icon_welcome_monitor_sync)
        binding.iconStart.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.circle_warning, null))
    }

    /**
     * With DnbInfo present, the refresh is always forced and lastRefresh is set to now. Otherwise
     * it is forced only if there is no stamp or the stamp is over five minutes old: stamped 10:00,
     * a call at 10:04 gives false and one at 10:06 gives true.
     */
    private fun shouldForceRefresh(dnbInfo: DnbInfo?): Boolean = dnbInfo?.let {
        lastRefresh = LocalDateTime.now()
        true
    } ?: isLastRefreshOlderThanXMinute()

    private fun isLastRefreshOlderThanXMinute(): Boolean =
        lastRefresh == null || lastRefresh?.isBefore(LocalDateTime.now().minusMinutes(5L)) == true

    override fun showAmount(amount: Double) {
        // German locale with no decimals rounds to whole euros, for example 84.6 shows as "85 €".
        installmentValue.text = String.format(Locale.GERMAN, "%.0f €", amount)
        installmentLabel.setText(R.string.welcome_monitor_installment_known)
    }

    /**
     * Returns null when the repository has no state; otherwise it copies five fields of that state
     * into a DnbInfo.
     */
    private fun buildDnbInfo() = dnbRepository.getState()?.let {
        DnbInfo(
            it.maLoId,
            it.meterNumber,
            it.previousProviderCustomerId,
            it.previousProviderName,
            it.isClearingCase
        )
    }

    /**
     * Rebinds the presenter when a sync finishes, with a DnbInfo rebuilt at receive time.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val dnbInfo = buildDnbInfo()
            if (intent?.action != null && intent.action == context.getString(R.string.event_sync_finished)) {
                // A general sync rebinds from the contract details cached in repository.
                actionListener.bindProcessing(repository.contractDetails, dnbInfo)
            } else if (intent?.action != null && intent.action == context.getString(R.string.event_welcome_state_sync_finished)) {
                val welcomeStateKey = context.getString(R.string.event_welcome_state_sync_finished_data)
                // The pushed state is read from the extra named by a resource key. It is dropped
                // when the presenter already holds a state with a different orderId; when the
                // presenter holds no state yet, it is always bound.
                val welcomeState = intent.getSerializableExtra(welcomeStateKey) as DalmeZoState?

                if (actionListener.processingState?.let { processingState ->
                        if (welcomeState!!.orderId != processingState.orderId) {
                            false
                        } else true
                    } != false) {
                } else return // Do not handle changes for a different order

                actionListener.bindProcessing(welcomeState, dnbInfo)
            }
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult to trigger a reload.
         */
        private const val REQUEST_CODE_MALO = 111
        /**
         * Process-state value compared in showStatusDetails to pick the previous-provider dialog
         * with the true flag.
         */
        private const val PROVIDER_TERMINATION_ERROR = "VorversorgerKuendigungFehlerhaft"
    }
}
