/*
 * Turns every received broadcast into a presenter onResume call, so a finished sync takes the same
 * presenter path as resuming the screen.
 */
package de.zalnolor.incontrol.application.meterreadings.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MeterReadingsReceiver(private val fragment: MeterReadingsFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        fragment.meterReadingsListPresenter.onResume()
    }
}
