/*
 * Shows a progress screen that starts the remote data load and moves a progress bar through the
 * LoadingView callbacks. onCreate binds the views and sets up a toolbar with no navigation icon.
 * onStart resets the screen to its progress state, calls setRetryEnabled(false) through the
 * receiver and registers the sync-finished receiver, which onStop unregisters again. The callbacks
 * set the loading texts, move the bar to 90 and then 100 percent, pass a result through and delay
 * finishing.
 */
package de.zalnolor.incontrol.application.login

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProgressBarBinding
import de.zalnolor.incontrol.commonui.views.AnimatingProgressBar
import de.zalnolor.incontrol.data.LoadAllDataService
import de.zalnolor.zuhauseplus.R
import app.listener.LoadingView
import app.listener.RetryClickListener
import app.listener.SyncFinishedReceiver
import app.toolbar.ModalToolbarController

/**
 * Displays a progress screen while the [LoadAllDataService] is called to load all remote data.
 */
@AndroidEntryPoint
class DataLoadingActivity : Hilt_DataLoadingActivity(), LoadingView {
    @Suppress("PropertyName")
    internal lateinit var progressContainer: LinearLayout
    @Suppress("PropertyName")
    internal lateinit var errorContainer: LinearLayout
    @Suppress("PropertyName")
    internal lateinit var progressIndicator: ImageView
    @Suppress("PropertyName")
    internal lateinit var toolbar: Toolbar
    lateinit var progressBar: AnimatingProgressBar
    @Suppress("PropertyName")
    internal lateinit var dataReloadTitle: TextView
    @Suppress("PropertyName")
    internal lateinit var dataReloadMessage: TextView

    internal lateinit var actionListener: SyncFinishedReceiver

    /**
     * Built when the activity is constructed, so it already exists when onCreate uses its activity
     * to install the toolbar.
     */
    private val presenter = ModalToolbarController(this)

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun showLoading() {
        // Replaces the empty title that onCreate sets with the login title.
        presenter.setToolbarTitle(null, getString(R.string.login_title))
        dataReloadTitle.setText(R.string.migration_load_data)
        dataReloadMessage.setText(R.string.migration_description)
    }

    override fun setRetryEnabled(enabled: Boolean) {
        // Each call starts another load in LoadAllDataService, passing enabled as the second
        // argument; the other flags are fixed.
        LoadAllDataService.Starter.start(applicationContext, enabled, true, null)

        // Stops at 90 rather than 100; only hideLoading moves the bar to 100 percent.
        progressBar.post { progressBar.setProgressAnimated(90, true) }
    }

    override fun finish() {
        // Every finish call is deferred 500 ms on the main looper, whoever makes it, so the screen
        // stays visible that long; two calls post two super.finish calls.
        Handler(Looper.getMainLooper()).postDelayed({ super.finish() }, 500L)
    }

    override fun hideLoading() {
        progressBar.post { progressBar.setProgressAnimated(100, true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ProgressBarBinding = DataBindingUtil.setContentView(this, R.layout.activity_data_loading)
        progressContainer = binding.progressContainer
        errorContainer = binding.errorContainer
        progressIndicator = binding.progressIndicator
        toolbar = binding.toolbarInclude.toolbar
        progressBar = binding.progress
        dataReloadTitle = binding.dataReloadTitle
        dataReloadMessage = binding.dataReloadMessage
        binding.actionButton.setOnClickListener(RetryClickListener(this))

        // toolbar without navigation icon and with an empty title
        presenter.activity.delegate.setSupportActionBar(toolbar)
        toolbar.navigationIcon = null
        // The title stays empty until showLoading sets the login title.
        presenter.setToolbarTitle(null, "")

        // Created once in onCreate and reused for every start/stop cycle, so unregisterReceiver in
        // onStop always removes the same object that onStart registered.
        actionListener = SyncFinishedReceiver(this)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so a return to this screen after it was stopped calls
        // setRetryEnabled(false) again; when the receiver's loadingView is this activity, that
        // starts another load and animates the bar to 90.
        actionListener.loadingView.setRetryEnabled(false)

        val anim = AnimationUtils.loadAnimation(this, R.anim.rotation)
        progressIndicator.startAnimation(anim)

        // Posted to the bar's queue so it runs after pending layout; it shows the progress
        // container and hides any error container left from an earlier visit.
        progressBar.post {
            progressContainer.visibility = View.VISIBLE
            errorContainer.visibility = View.GONE
        }

        // Paired with unregisterReceiver in onStop. Registering here and not in onCreate keeps the
        // registration within the visible lifetime.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast.
        ContextCompat.registerReceiver(this, actionListener, IntentFilter(getString(R.string.event_sync_finished)), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        super.onStop()

        unregisterReceiver(actionListener)
    }

    override fun setResultWithData(i: Int, intent: Intent?) {
        // Passes the result code and intent to setResult unchanged.
        super.setResult(i,intent)
    }

    companion object {

        const val NO_REQUEST_CODE = 0
    }
}
