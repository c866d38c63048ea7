/*
 * Hosts the step fragments of the DNB flow and serves as the DnbView of the DnbPresenter created
 * in onCreate. Each step callback stores its value on the presenter and then reads the contract
 * details from contractSource. From those it either shows the fragment for a field still missing
 * or asks the presenter to save everything collected so far. The other view methods show the
 * saving progress dialog and errors. Once the data is reported as saved, the pending welcome
 * reminder alarm is cancelled.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialogImpl
import de.zalnolor.zuhauseplus.R
import app.cynoza.DnbPresenter
import app.cynoza.DnbView
import app.help.HelpSupportView
import javax.inject.Inject
import providers.ProviderInformation
import io.reactivex.rxjava3.disposables.CompositeDisposable as Disposables
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.consumption4.DialogFactory
import app.dalmezo.DalmeZoRepository
import app.meterreading3.DependencyContainer

@AndroidEntryPoint
class DnbActivity : Hilt_DnbActivity(), DnbView, DependencyContainer {

    /** The steps' fragments find the activity as their view through this. */
    override val dependency: Any
        get() = this

    val disposables = Disposables()

    @Inject
    lateinit var helpSupporter: HelpSupportView

    @Inject
    lateinit var tracker: TrackingController

    @Inject
    lateinit var dnbRepository: DalmeZoRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Created in onCreate. It holds the provider, meter number and provider name collected across
     * the steps, so a callback arriving before onCreate would fail on the uninitialised property.
     */
    lateinit var actionListener: DnbPresenter
    /**
     * Null until the first save. hideProgress dismisses the dialog but keeps the reference.
     */
    var progressDialog: ProgressIndicatorDialogImpl? = null

    override fun hideInfo() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        this.actionListener = DnbPresenter(this, savedInstanceState, contractSource, helpSupporter, dnbRepository, schedulerProvider)

        // Without a toolbar controller only the title is skipped; the presenter already exists, so
        // the flow still works.
        val headerBar = toolbarController ?: return

        headerBar.showBackToolbar(headerBar.toolbar, getString(R.string.dnb_workflow_title))
    }


    override fun onDestroy() {
        disposables.clear()

        super.onDestroy()
    }

    fun showSavingProgress() {

        // Dismisses any earlier dialog first, since the field is about to be overwritten and the
        // old dialog could then no longer be dismissed.
        hideProgress()

        progressDialog = DialogFactory(this)
            .apply { setHeaderFromResource(R.string.saving_data) }
            .buildProgressDialog()

        progressDialog?.show()
    }

    /**
     * The presenter calls this as a save request starts: the saving progress takes the place of
     * an earlier error state.
     */
    override fun clearErrorState() = showSavingProgress()

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun showSetupPrompt() {
        showFragment(DnbPreviousProviderFragment())
    }

    override fun showNoPreviousProvider() {
        showFragment(DnbCustomerIdFragment())
    }

    override fun showMeterNumberForm() {
        showFragment(DnbMeterNumberFragment())
    }

    /**
     * Saves only when contract details are loaded. With null details the name is kept on the
     * presenter and nothing else happens.
     */
    override fun setPreviousProviderName(providerName: String) {
        actionListener.providerName = providerName
        val state = contractSource.contractDetails
        if (state != null) {
            actionListener.saveDnbData(state, actionListener.selectedProvider, actionListener.meterNumber, providerName)
        }
    }

    override fun showPreviousProviderSelection() {
        tracker.logEventWithValue(TrackingEvent.DNB_SAVE_COUNTER_NUMBER_TAP, "")
    }

    override fun saveSelectedProvider(provider: ProviderInformation) {
        actionListener.selectedProvider = provider
        val state = contractSource.contractDetails
        if (state != null) {
            // The next step follows the first field still null in the contract details, not the
            // values on the presenter. A missing customer id shows the customer id step, then a
            // missing meter number shows the meter number form. Only with both present is the data
            // saved.
            if (state.previousProviderCustomerId == null) {
                actionListener.view.showNoPreviousProvider()
            } else if (state.meterNumber == null) {
                actionListener.view.showMeterNumberForm()
            } else {
                actionListener.saveDnbData(state, provider, actionListener.meterNumber, actionListener.providerName)
            }
        }
    }

    override fun showPreviousProvider(meterNumber: String) {
        actionListener.meterNumber = meterNumber
        val state = contractSource.contractDetails
        if (state != null) {
            // The argument is saved right away only if the contract already has a meter number.
            // Otherwise the meter number form is shown, and the value stays on the presenter.
            if (state.meterNumber == null) {
                actionListener.view.showMeterNumberForm()
            } else {
                actionListener.saveDnbData(state, actionListener.selectedProvider, meterNumber, actionListener.providerName)
            }
        }
    }

    override fun clearPreviousProvider() {
        tracker.logEventWithValue(TrackingEvent.DNB_SAVE_CUSTOMER_NUMBER_TAP, "")
    }

    override fun showPreviousProviderName(selectedProviderName: String) {
        helpSupporter.addBreadcrumb("API: Wechselmonitor-Daten laden")
        tracker.logMessage(selectedProviderName)

        // Data is saved, so the pending welcome reminder is no longer needed
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Intent matching ignores extras, so this null-state PendingIntent cancels an alarm
        // scheduled with any state, as long as it used request code 447.
        alarmManager.cancel(WelcomeNotificationManager.createNotificationIntent(this, null, 447))
    }

    override fun showSaving() {
        tracker.logEventWithValue(TrackingEvent.DNB_SAVE_PRE_SUPPLIER_TAP, "")
    }

    override fun showError(event: ApiEvent<*, *>) {

        // The status message and the API error are handled independently, and either may be
        // absent.
        event.getStatusMessage(this)?.let { statusMessage ->
            stateMessageView.showError(statusMessage, true)
        }

        event.apiError?.let { apiError ->
            tracker.logErrorEvent(TrackingEvent.API_ERROR_SHOWN, apiError.apiCode, apiError.statusMessage)
        }
    }

    override fun onStop() {
        super.onStop()

        // Dismisses the dialog whenever the activity stops, so no progress dialog stays up while
        // the activity is off screen.
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the background, not only on first
        // display.
        tracker.logEventWithValue(TrackingEvent.DNB_SOWN, "")
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation applies. hideInfo ends the flow
        // through this method too.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down)
    }


    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

}
