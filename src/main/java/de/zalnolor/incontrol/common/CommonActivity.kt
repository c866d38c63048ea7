/*
 * Activity base that sets its requested orientation on creation and, while started, holds a
 * receiver for two sync-finished broadcasts. onCreate calls the overridable
 * applyScreenOrientation. onStart registers abortReceiver and onStop unregisters it, so
 * registration follows the start/stop cycle. appActions and appDialogActions are lateinit and must
 * be assigned before they are read.
 */
package de.zalnolor.incontrol.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import de.zalnolor.zuhauseplus.R
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator

abstract class CommonActivity : AppCompatActivity() {
    lateinit var appActions: LockScreenNavigator

    lateinit var appDialogActions: FragmentNavigator

    // Large and extra-large screens follow the sensor, all others stay in portrait.
    open fun applyScreenOrientation() {
        val screenOrientation = run {
                    // Masking screenLayout keeps only the size bits, so the comparison ignores the
                    // other layout flags packed into the same int.
                    val screenSize = baseContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                    screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
                }
                .let { isLargeScreenDevice ->
                    if (isLargeScreenDevice) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }

        requestedOrientation = screenOrientation
    }

    /**
     * Declared final so subclasses cannot change touch dispatch, which passes straight to the
     * default.
     */
    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyScreenOrientation()
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(getString(R.string.event_sync_finished)).apply {
            addAction(getString(R.string.event_welcome_state_sync_finished))
            // For ordered broadcasts, priority -1 makes this receiver run after receivers at the
            // default priority 0, so it cuts delivery off only for receivers below -1.
            priority = -1
        }

        registerReceiver(abortReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(abortReceiver)
    }

    private val abortReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // abortBroadcast only takes effect when the broadcast was sent as ordered.
            abortBroadcast()
        }
    }
}
