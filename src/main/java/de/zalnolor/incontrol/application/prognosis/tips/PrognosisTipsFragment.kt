/*
 * Handles the prognosis tips screen's UI events. Each PrognosisTipsAction maps to one local
 * effect: clearing counter records, showing the notifications-disabled info dialog, or closing the
 * host through PrognosisTipsCallback.
 */
package de.zalnolor.incontrol.application.prognosis.tips

import extensions.clearCounterRecords
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.meterreading3.ScreenArguments
import de.zalnolor.zuhauseplus.R
import javax.inject.Inject
import lockscreen.FragmentNavigator
import app.meterreading3.resolveDependency
import app.prognosis.tips.DefaultPrognosisTipsScreen
import app.prognosis.tips.NoDataPrognosisScreen
import app.prognosis.tips.PrognosisTipsCallback
import app.prognosis.tips.PrognosisTipsAction
import app.prognosis.tips.ShowNotificationsDisabledDialog

class PrognosisTipsFragment : Hilt_PrognosisTipsFragment<ScreenArguments, ViewDataBinding, Any, PrognosisTipsViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parent = resolveDependency(this, PrognosisTipsCallback::class.java)
    }

    // Used as an expression so that an unexpected event type throws
    override fun onEvent(event: Any): Unit = when (val tipsEvent = event as PrognosisTipsAction) {
        is DefaultPrognosisTipsScreen -> requireContext().clearCounterRecords()
        is ShowNotificationsDisabledDialog -> dialogActions.showInfo(
            this,
            getString(R.string.reminder_disabled_dialog_title),
            getString(R.string.reminder_disabled_dialog_text),
            getString(R.string.reminder_disabled_dialog_primaty_cta),
            getString(R.string.reminder_disabled_dialog_secondary_cta),
            tipsEvent.requestCode
        )
        is NoDataPrognosisScreen -> parent.close()
    }

    /**
     * Set only in onViewCreated and read only by the NoDataPrognosisScreen branch, so that event
     * must not arrive before the view exists.
     */
    private lateinit var parent: PrognosisTipsCallback

    /**
     * The dialog carries the event's request code. The view model claims only activity results
     * with code 1000, and on result 10001 it posts DefaultPrognosisTipsScreen, the event the first
     * branch of onEvent handles.
     */
    @Inject
    lateinit var dialogActions: FragmentNavigator
}
