/*
 * Hosts the entry screens and turns the view model's screen effects into fragment changes,
 * dialogs, background work and launches of other activities. onCreate sets the theme, builds the
 * ZoomPageAdapter over the support fragment manager and registers SyncFinishedReceiver, which
 * feeds each finished sync back to the view model as a success or error action; onDestroy
 * unregisters it. Fragments are looked up by tag, usually the view model's current screen name.
 * Through that lookup, network callbacks reach the visible screen's view model and incoming
 * intents reach the personal drawer.
 */
package de.zalnolor.incontrol.application.entry.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.consent.ConsentResolver
import lockscreen.LockScreenNavigator
import lockscreen.FragmentNavigator
import app.communication.OnlineCommunicationHost
import app.communication.OnlineCommunicationListener
import app.entry.effects.CloseScreenAndShowDowntimeScreen
import app.entry.effects.DispatchDataLoadingSuccess
import app.entry.effects.EmptyEffect
import app.entry.effects.HandleBackPress
import app.entry.effects.PreDrawGuard
import app.entry.effects.ScreenEffect
import app.entry.effects.ShowMekAccountDeletedDialog
import app.entry.effects.ShowMekRegistrationErrorDialog
import app.entry.effects.ScheduleWelcomeStateBackgroundUpdate
import app.entry.effects.ShowWelcomeScreen
import app.entry.effects.StartDataLoadingFailedScreen
import app.entry.effects.StartUnsupportedContractScreen
import app.entry.effects.StateChangeEvent
import app.entry.effects.ViewModelEmptyResultAction
import app.entry.effects.ViewModelErrorAction
import app.entry.effects.EmptyScreenEffect
import app.meterreading3.ContractAddedAware
import app.meterreading3.StateMessageEvent
import app.databinding.StateMessageBinding
import app.logging.AppLogger
import app.meterreading3.ZoomPageAdapter
import app.meterreading3.ViewModelHolder
import app.personaldrawer.PersonalDrawerDataConsumer
import app.personaldrawer.PersonalDrawerDataMapper
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import de.zalnolor.incontrol.application.downtime.DowntimeActivity
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager
import de.zalnolor.incontrol.data.LoadAllDataService
import entry.EntryMainArguments
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.kotlin.plusAssign

internal class EntryMainActivity :
    Hilt_EntryMainActivity<EntryMainArguments, StateMessageBinding, ScreenEffect, EntryMainActivityViewModel>(),
    OnlineCommunicationHost {

    // Passes the outcome of a finished data sync on to the view model.
    inner class SyncFinishedReceiver : BroadcastReceiver() {
        /**
         * Only the sync-finished action is handled. An apiError in the ApiEvent extra wins and is
         * wrapped as ApiErrorException; otherwise the event's exception is used. A missing extra
         * gives a null exception, so it counts as success.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == context.getString(R.string.event_sync_finished)) {
                // The cast throws ClassCastException if the extra holds a type other than
                // ApiEvent.
                val apiEvent = intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data))
                        as ApiEvent<*, *>?
                val exception: Throwable? = when (val apiError = apiEvent?.apiError) {
                    null -> apiEvent?.exception
                    else -> ApiErrorException(apiError)
                }
                val entryMainActivityViewModel = viewModel as EntryMainActivityViewModel
                if (exception == null) {
                    // Both outcomes go through runWithDelay rather than being handled at once.
                    entryMainActivityViewModel.runWithDelay(ViewModelEmptyResultAction(entryMainActivityViewModel))
                } else {
                    entryMainActivityViewModel.runWithDelay(ViewModelErrorAction(entryMainActivityViewModel, exception))
                }
            } else {
                // A null intent or any other action is only logged.
                AppLogger.w("Unable to handle intent: $intent")
            }
        }
    }

    /**
     * Read in onCreate, so it must be set before that runs, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var getZuhausePlusTrackingSettingsUseCase: ConsentResolver
    lateinit var entryAppActions: LockScreenNavigator
    lateinit var zuhausePlusDialogActions: FragmentNavigator
    /**
     * One instance is kept so onDestroy unregisters exactly the receiver that onCreate registered.
     */
    private val syncFinishedReceiver: BroadcastReceiver = SyncFinishedReceiver()
    /**
     * Returns the view model of the fragment tagged with the current screen name, but only when
     * that view model implements OnlineCommunicationListener. No fragment, a fragment that is not
     * a ViewModelHolder, or any other view model gives null.
     */
    override fun getRouter(): OnlineCommunicationListener? {
        val fragment = fragmentStateChanger.findFragmentByTag(viewModel.currentScreenName())
        return if (fragment is ViewModelHolder<*>) {
            val viewModel = fragment.viewModel
            if (viewModel is OnlineCommunicationListener) {
                viewModel
            } else null
        } else null
    }

    /**
     * Created in onCreate over supportFragmentManager; getRouter, onEvent and
     * forwardIntentToDrawer must not run before that.
     */
    lateinit var fragmentStateChanger: ZoomPageAdapter

    override fun createArgs(): EntryMainArguments {
        return EntryMainArguments()
    }

    override fun onEvent(event: ScreenEffect) {
        when (event) {
            is StateChangeEvent -> {
                // The state change is applied before completionCallback.onComplete, so whatever
                // waits on the callback sees the new fragments.
                fragmentStateChanger.handleStateChange(event.stateChange)
                event.completionCallback.onComplete()
            }
            is HandleBackPress -> {
                val fragmentByTag = fragmentStateChanger.findFragmentByTag(event.topFragmentTag)
                // A back-press-aware top fragment that returns true consumes the press; in every
                // other case the view model goes back.
                if (fragmentByTag is ContractAddedAware && fragmentByTag.isContractAdded()) {
                } else {
                    viewModel.onBackPressed()
                }
            }
            is ShowMekAccountDeletedDialog ->
                zuhausePlusDialogActions
                    .openProfile(this, event.requestCode)
            is EmptyScreenEffect -> {
                LoadAllDataService.Starter.start(this, true, true, false)
            }
            is DispatchDataLoadingSuccess -> {
                // Only a PersonalDrawerFragment on top is refreshed. The first value of its data
                // source is mapped and delivered on the main scheduler, and firstOrError signals
                // an error if the source completes without one. The subscription joins the drawer
                // model's disposables, so it is disposed along with them.
                val fragmentByTag = fragmentStateChanger.findFragmentByTag(event.topFragmentTag)
                if (fragmentByTag is PersonalDrawerFragment) {
                    val model = fragmentByTag.viewModel as PersonalDrawerViewModel
                    model.disposables += model.dataSource.observe()
                        .firstOrError()
                        .map(PersonalDrawerDataMapper)
                        .observeOn(model.schedulerProvider.main())
                        .subscribe(PersonalDrawerDataConsumer(model))
                }
            }
            is ShowWelcomeScreen -> appActions.openLockScreenWithResult(this, event.contractType)
            is ScheduleWelcomeStateBackgroundUpdate -> {
                WelcomeNotificationManager.scheduleNextReminder(this, event.state, 447)
            }
            is StartUnsupportedContractScreen -> {
                AppLogger.i("Generic lock screen message " + event.message + ", header " + event.title)
                AppLogger.e("Launch generic lock screen for unsupported contract")
                val i = Intent(this, GenericLockScreenActivity::class.java)
                // CLEAR_TASK with NEW_TASK clears any existing task the new activity would join
                // before starting it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                i.putExtra("reload_on_start", false)
                i.putExtra("screen_type.unsupported_contract", true)
                i.putExtra("unsupported_contract.header", event.title)
                i.putExtra("unsupported_contract.message", event.message)
                startActivity(i)
            }
            is StartDataLoadingFailedScreen -> {
                AppLogger.w("Launch generic lock screen for data loading failed")
                val i = Intent(this, GenericLockScreenActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                i.putExtra("reload_on_start", false)
                i.putExtra("message", event.message)
                startActivity(i)
            }
            is CloseScreenAndShowDowntimeScreen -> {
                val intent = Intent(this, DowntimeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("arg_title", event.title)
                intent.putExtra("arg_description", event.message)
                startActivity(intent)
            }
            is EmptyEffect -> {
                finish()
            }
            is ShowMekRegistrationErrorDialog -> {
                zuhausePlusDialogActions.openCamera(this, event.isNetworkError, event.requestCode)
            }
        }
    }


    override fun onStateMessage(event: StateMessageEvent) {
        getBinding().stateMessage.show(event.type, event.message)
    }

    /**
     * The intent goes unused if it is null, if no fragment matches the current screen, or if the
     * fragment is not a PersonalDrawerFragment. A later intent replaces any pendingIntent still
     * stored.
     */
    fun forwardIntentToDrawer(intent: Intent?) {
        if (intent == null) {
            return
        }
        val fragmentByTag = fragmentStateChanger.findFragmentByTag(viewModel.currentScreenName()) ?: return

        if (fragmentByTag is PersonalDrawerFragment) {
            fragmentByTag.pendingIntent = intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val contentView = findViewById<View>(android.R.id.content)!!
        val viewTreeObserver = contentView.viewTreeObserver
        // The listener is added before the first frame and is given the same observer it was added
        // to.
        viewTreeObserver.addOnPreDrawListener(PreDrawGuard(this, viewTreeObserver))
        fragmentStateChanger = ZoomPageAdapter(supportFragmentManager)
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        ContextCompat.registerReceiver(
            this,
            syncFinishedReceiver,
            IntentFilter(getString(R.string.event_sync_finished)),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val resolve = getZuhausePlusTrackingSettingsUseCase.resolve()
        // A non-null savedInstanceState means recreation, so onboarding opens only on first
        // creation.
        if (savedInstanceState == null && resolve is ConsentResolver.ConsentResult.ConsentLayerRequired) {
            appDialogActions.openOnboarding(this)
        }

        // On recreation the launching intent was already forwarded; later intents arrive through
        // onNewIntent.
        if (savedInstanceState == null) {
            forwardIntentToDrawer(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate.
        unregisterReceiver(syncFinishedReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        forwardIntentToDrawer(intent)
    }
}
