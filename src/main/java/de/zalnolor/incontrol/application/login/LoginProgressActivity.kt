/*
 * Runs the steps before login on a progress screen. It first asks Play services to install or
 * update the security provider. Then it either starts the full load in LoadAllDataService or, when
 * the "skipDataSync" extra is set, hands itself a finished-sync event. The nested receiver sets
 * the progress to 100, stores the event in lastEvent and, 1500 ms later, finishes with RESULT_OK;
 * if an event arrived, it finishes with RESULT_CANCELED and the event under "activity_result". A
 * failed provider install either shows the Play services dialog or ends with a GooglePlay error
 * event. The progress shown goes 10, then 90, then 100.
 */
package de.zalnolor.incontrol.application.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginProgressBinding2
import de.zalnolor.incontrol.data.LoadAllDataService
import de.zalnolor.zuhauseplus.R
import app.listener.LoginProgressCancelListener
import app.scheduling.SchedulerProvider
import app.toolbar.BaseToolbarController
import app.toolbar.ModalToolbarController

/**
 * Performs pre-login activities (ProviderInstaller install, data fetch).
 */
@AndroidEntryPoint
class LoginProgressActivity : Hilt_LoginProgressActivity() {

    /**
     * Holds the activity it updates; one instance lives as long as that activity.
     */
    class SyncFinishedReceiver constructor(private val owner: LoginProgressActivity) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // for some api codes the broadcast is aborted
            val action = context.getString(R.string.event_sync_finished)
            intent?.run {
                // Other actions are ignored; the expected action comes from the same string
                // resource as the intent filter.
                if (this.action != null && this.action == action) {
                    val data = context.getString(R.string.event_sync_finished_data)
                    // The cast throws ClassCastException if the extra holds another type; a
                    // missing extra gives null, which later means RESULT_OK.
                    val serializableExtra = getSerializableExtra(data) as ApiEvent<*, *>?

                    owner.run {
                        // Each broadcast overwrites lastEvent and posts its own delayed block, and
                        // each block reads lastEvent only when it runs.
                        lastEvent = serializableExtra
                        loginLoaderView.setProgress(100)

                        Handler(Looper.getMainLooper()).postDelayed({
                            // Same result as finishWithGooglePlayError: an event is handed back as
                            // "activity_result" with RESULT_CANCELED, no event means RESULT_OK.
                            val data = Intent()
                            lastEvent?.let { event ->
                                data.putExtra("activity_result", event)
                                setResult(Activity.RESULT_CANCELED, data)
                            } ?: setResult(Activity.RESULT_OK, data)
                            finish()
                        }, 1500L)
                    }

                    serializableExtra?.apiError?.run {
                        timber.log.Timber.d("Data sync finished %s, %s", this.apiCode, serializableExtra.apiError!!.statusMessage)
                        when (this.apiCode) {
                            "601", "603", "AuthorizedButApprovalPending" -> {
                                // Together with the filter priority of 3, this keeps
                                // lower-priority receivers of an ordered broadcast from getting
                                // these codes. The skipDataSync path never reaches it because its
                                // intent carries no event.
                                abortBroadcast()
                            }
                        }
                    }
                }
            }
        }

    }

    lateinit var appSettings: SchedulerProvider
    lateinit var toolbar: Toolbar

    lateinit var loginLoaderView: LoginProgressView
    var lastEvent: ApiEvent<*, *>? = null

    /**
     * Created with the activity, so the same instance is registered in onCreate and unregistered
     * in onDestroy.
     */
    private val syncFinishedReceiver = SyncFinishedReceiver(this)
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<LoginProgressBinding2>(
            this,
            R.layout.activity_login_progress
        )
        toolbar = binding.toolbarInclude.toolbar
        loginLoaderView = binding.phaseLoaderView

        val presenter: BaseToolbarController = ModalToolbarController(this)
        val title = getString(R.string.login_title)

        // toolbar without navigation icon and with the login title
        presenter.activity.delegate.setSupportActionBar(toolbar)
        toolbar.navigationIcon = null
        presenter.setToolbarTitle(null, title)

        // Starting value; LoginProgressView ignores any value not above the one shown, so the
        // later steps are 90 and 100.
        loginLoaderView.setProgress(10)

        val intentFilter = IntentFilter(getString(R.string.event_sync_finished)).apply {
            // Priority 3 orders this receiver ahead of lower-priority receivers of an ordered
            // broadcast, which is what gives abortBroadcast its effect.
            priority = 3
        }
        // Registered in onCreate and removed only in onDestroy, so a sync that finishes while the
        // activity is stopped is still handled.
        ContextCompat.registerReceiver(this, syncFinishedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Nothing else starts until this reports back: success continues the login, failure goes
        // to the dialog or to the error result.
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                when (intent.getBooleanExtra("skipDataSync", false)) {
                    true -> {
                        // launch a finished sync event
                        val synEvent = Intent(getString(R.string.event_sync_finished))
                        synEvent.`package` = application.packageName
                        // Calls onReceive directly instead of broadcasting, so no other receiver
                        // sees this event. The intent has no event extra, so lastEvent becomes
                        // null and the activity finishes with RESULT_OK after 1500 ms.
                        syncFinishedReceiver.onReceive(this@LoginProgressActivity, synEvent)
                    }
                    false -> {
                        LoadAllDataService.Starter.start(
                            applicationContext,
                            true,
                            true,
                            false
                        )
                        // Posted to the view's queue, after the service start call.
                        loginLoaderView.post { loginLoaderView.setProgress(90) }
                    }
                }
            }

            override fun onProviderInstallFailed(i: Int, intent: Intent?) {
                val googleApiAvailability = GoogleApiAvailability.getInstance()
                if (googleApiAvailability.isUserResolvableError(i)) {
                    // Request code 1 is the code onActivityResult checks before recreating;
                    // LoginProgressCancelListener is given the dialog's cancel.
                    googleApiAvailability.showErrorDialogFragment(
                        this@LoginProgressActivity, i, 1,
                        LoginProgressCancelListener(this@LoginProgressActivity)
                    )
                } else {
                    // An error the user cannot resolve ends the activity at once with the error
                    // result.
                    finishWithGooglePlayError(this@LoginProgressActivity)
                }
            }
        })
    }

    /**
     * Back from the Play services dialog's resolution (request code 1): the activity is created
     * again, so the provider install runs once more and the login goes on or fails as above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            recreate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The only unregister call, pairing with the registration in onCreate.
        unregisterReceiver(syncFinishedReceiver)
        disposables.dispose()
    }

    companion object{
        @JvmStatic
        fun finishWithGooglePlayError(activity: LoginProgressActivity) {
            activity.apply {
                // The caller gets this event, with its exception, under "activity_result" together
                // with RESULT_CANCELED.
                lastEvent = ApiEvent<java.io.Serializable, com.bravara.zuhauseplus.data.appapi.model.ApiResponse>().apply {
                    exception = Throwable("GooglePlay error")
                }
                val data = Intent()
                lastEvent?.apply {
                    data.putExtra("activity_result", this)
                    setResult(Activity.RESULT_CANCELED, data)
                } ?: run {
                    setResult(Activity.RESULT_OK, data)
                }
                finish()
            }
        }
    }

    /**
     * Back presses are ignored, so this screen can only end through the sync or error paths.
     */
    override fun onBackPressed(){

    }
}
