/*
 * Builds the main settings list and rebuilds it in onResume and when onActivityResult sees request
 * code 66. refreshEntries reads the current customer from repository. With a customer it adds the
 * OCR toggle, the counter-type entry and the profiling toggle; without one, only the reload and
 * tracking entries appear. Entry listeners receive this fragment, and the profiling entry is also
 * tied to a subscription on permissionInteractor.isProfiling(). Subscriptions sit in two
 * containers: profilingDisposables, cleared on every rebuild, and disposables, disposed and
 * replaced on detach.
 */
package de.zalnolor.incontrol.application.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import de.zalnolor.incontrol.application.login.DataLoadingActivity
import app.consumption.ContractDataSource
import countertype.BooleanInequalityPredicate
import countertype.ContractSwitchListener
import countertype.CounterType
import countertype.PermissionSwitchListener
import countertype.SettingsItemClickListener
import countertype.SettingsToggleHandler
import countertype.SettingsView
import dagger.hilt.android.AndroidEntryPoint
import dataaccess.ContractSource
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import prisavia.DependencyResolver
import app.consumption.ContractDataSource as FeatureContractSource
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator
import app.meter.MeterReadingSource
import app.profiling.ProfilingRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables
import app.scheduling.SchedulerProvider
import fendedex.FendeDexRepository
import session.MekSessionManager
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.tracking.TrackingController
import app.magazine.OptimizationParser
import app.util.QuatatoUtils
import trackingsettings.TrackingSettingsArguments

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    internal lateinit var repository: ContractSource

    @Inject
    internal lateinit var tracker: TrackingController

    @Inject
    internal lateinit var permissionInteractor: ProfilingRepository

    @Inject
    internal lateinit var featureSettings: FeatureContractSource

    @Inject
    internal lateinit var storageHelper: FendeDexRepository

    @Inject
    internal lateinit var dataHelper: MekSessionManager

    @Inject
    internal lateinit var schedulerProvider: SchedulerProvider

    @Inject
    internal lateinit var consentHelper: LockScreenNavigator

    @Inject
    internal lateinit var appSettings: ContractDataSource

    @Inject
    internal lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    internal lateinit var userSettingsStore: UserPreferencesContract

    @Inject
    internal lateinit var trackingHelper: FragmentNavigator

    /**
     * Public and nullable so code outside this class can hold a progress dialog here; null means
     * none is held.
     */
    @JvmField
    var progressDialog: ProgressIndicatorDialogImpl? = null

    /**
     * Assigned in onViewCreated; reading it, or parent, before then throws as an uninitialised
     * lateinit.
     */
    private lateinit var settingsView: SettingsView

    /** The host, as the settings' click listeners read it. */
    val parent: SettingsView get() = settingsView

    /**
     * A var because onDetach swaps in a new container: an RxJava CompositeDisposable that has been
     * disposed disposes anything added later at once, so reusing it would cancel new work straight
     * away.
     */
    @JvmField
    var disposables = Disposables()

    /** Holds only the profiling subscription of the current list; cleared on every rebuild. */
    private val profilingDisposables = Disposables()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsView = DependencyResolver.resolve(this, SettingsView::class.java)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView("Settings")
        // Rebuilding on every resume makes the list show the stores' current values whenever the
        // screen returns.
        refreshEntries()
    }

    /**
     * Removes every entry and the old profiling subscription first, then adds entries top to
     * bottom in display order. The customer is read once, so both customer-dependent sections see
     * the same value.
     */
    fun refreshEntries() {
        val customer = repository.customer
        entryContainer.removeAllViews()
        // clear, unlike dispose, leaves the container usable for the subscription added further
        // down.
        profilingDisposables.clear()
        if (customer != null) {
            val context = requireActivity()

            // OCR
            val ocrMode = contractSettingsStore.getOcrMode(customer.contractNumber)
            OptimizationParser(context).apply {
                setIcon(R.drawable.icon_camera)
                setTitle(getString(R.string.settings_ocr_title), getString(R.string.settings_ocr_summary))
                // The toggle shows on only when the stored mode is 2; any other value shows it
                // off.
                setToggle(ocrMode == 2, ContractSwitchListener(this@SettingsFragment, customer))
                setContentDescription(R.string.locator_settings_scan)
            }.build().also { entryContainer.addView(it) }

            // counter type
            val meterType = this.contractSettingsStore.getMeterType(customer.contractNumber)
            // Auto detection shows a fixed description; every other key is mapped through
            // CounterType.fromKey and described as title: details.
            val counterDescription = if (meterType == MeterReadingSource.AUTO_DETECTION.getKey()) {
                StringBuilder(getString(R.string.counter_type_auto_detection_description))
            } else {
                val type = CounterType.fromKey(meterType)
                val res = "%s: %s".format(getString(type.descriptionTitle), getString(type.descriptionDetails))
                StringBuilder(res).apply {
                    // Only digital counters add digit counts. With 6 pre-decimal and 1 decimal
                    // digit the text ends in ", 6 " plus the pre-decimal plural word, then ", 1 "
                    // plus the decimal plural word; with 0 decimals the second part is left out.
                    if (type == CounterType.DIGITAL) {
                        val decimals = this@SettingsFragment.contractSettingsStore.getLcdDecimals(customer.contractNumber)
                        val preDecimals = this@SettingsFragment.contractSettingsStore.getLcdPreDecimals(customer.contractNumber)
                        append(", ")
                        append(preDecimals)
                        append(" ")
                        // getQuantityString picks the plural form that suits the count in the
                        // current locale.
                        append(resources.getQuantityString(R.plurals.counter_pre_decimals, preDecimals))
                        if (decimals > 0) {
                            append(", ")
                            append(decimals)
                            append(" ")
                            append(resources.getQuantityString(R.plurals.counter_decimals, decimals))
                        }
                    }
                }
            }
            OptimizationParser(context).apply {
                setIcon(R.drawable.icon_scan)
                setTitle(getString(R.string.settings_counter_type_title), counterDescription.toString())
                setOnClick(SettingsItemClickListener(context, 1))
                setContentDescription(R.string.locator_settings_counter)
            }.build().also { entryContainer.addView(it) }
        }

        val context = requireActivity()

        // reload
        val textSyncDate = userSettingsStore.syncDate?.let {
            // The stored sync instant is shown as local time in the zone from
            // QuatatoUtils.berlinZone(), as day.month.year hours:minutes:seconds on a 24-hour
            // clock; with no sync date the subtitle is empty.
            val lastSyncDate = it.atZone(QuatatoUtils.berlinZone()).toLocalDateTime()
            val lastReload = lastSyncDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"))
            // settings_last_reload serves as a format string whose single argument is the
            // formatted time.
            getString(R.string.settings_last_reload).format(lastReload)
        }.orEmpty()
        OptimizationParser(context).apply {
            setIcon(R.drawable.icon_reload)
            setTitle(getString(R.string.settings_reload_data), textSyncDate)
            setOnClick { context.startActivityForResult(Intent(context, DataLoadingActivity::class.java), 0) }
            setContentDescription(R.string.locator_settings_data_reload)
        }.build().also { entryContainer.addView(it) }

        // tracking opt out / opt in
        OptimizationParser(context).apply {
            setIcon(R.drawable.icon_tracking)
            setTitle(getString(R.string.settings_tracking_setting_title), getString(R.string.settings_tracking_setting_text))
            // A new TrackingSettingsArguments is made on each click and shown through the resolved
            // settingsView.
            setOnClick { settingsView.showItem(TrackingSettingsArguments()) }
            setContentDescription(R.string.locator_settings_tracking)
        }.build().also { entryContainer.addView(it) }

        // profiling
        if (customer != null) {
            // The same stored value sets the toggle, picks the on/off status text and builds the
            // BooleanInequalityPredicate that filters isProfiling() before SettingsToggleHandler
            // receives results on the main scheduler.
            val isPermissionProfilingActive = userSettingsStore.isPermissionProfilingActive()
            val permissionProfilingStatusText = if (isPermissionProfilingActive) getString(R.string.settings_profiling_on) else getString(R.string.settings_profiling_off)
            val permissionProfilingText = getString(R.string.settings_profiling_text).format(permissionProfilingStatusText)
            // Each rebuild replaces the previous subscription; the earlier one is cleared above.
            QuatatoUtils.applyTo(
                profilingDisposables,
                permissionInteractor.isProfiling()
                    .filter(BooleanInequalityPredicate(isPermissionProfilingActive))
                    .observeOn(schedulerProvider.getMainScheduler())
                    .subscribe(SettingsToggleHandler(this))
            )

            OptimizationParser(context).apply {
                setIcon(R.drawable.icon_profile)
                setTitle(getString(R.string.settings_profiling_title), permissionProfilingText)
                setToggle(isPermissionProfilingActive, PermissionSwitchListener(this@SettingsFragment, context))
                setContentDescription(R.string.locator_settings_profile)
            }.build().also { entryContainer.addView(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 66 triggers a rebuild; any other result goes on to the default
        // handling.
        if (requestCode == 66) {
            refreshEntries()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // Clearing cancels the live profiling subscription but keeps this final container usable
        // when the fragment attaches again.
        profilingDisposables.clear()
        // A fresh container replaces the disposed one, so work added after a later attach is not
        // cancelled at once.
        disposables = Disposables()
    }
}
