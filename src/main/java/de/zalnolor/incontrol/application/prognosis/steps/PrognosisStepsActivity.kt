/*
 * Hosts the prognosis steps flow. A ViewPager2 page-change callback reports each selected page
 * index to CostCircleLegendItemStyleable together with the view model's currentScreen. State
 * messages appear in the layout's state message view. View model events open the installment
 * change lock screen, show the installment-change-paused dialog, or finish the activity. The
 * callback is registered after super.onCreate and unregistered before super.onDestroy.
 */
package de.zalnolor.incontrol.application.prognosis.steps

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.mapping.CostCircleLegendItemStyleable
import app.databinding.PrognosisStepsBinding
import app.meterreading3.ScreenArguments
import app.meterreading3.StateMessageEvent
import app.ui.installment.InstallmentChangePausedScreen
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedFragment
import injection.Idle
import injection.PrognosisStepsEvent
import injection.ShowInstallmentChange
import injection.ShowInstallmentChangePausedScreen
import javax.inject.Inject
import lockscreen.LockScreenNavigator

@AndroidEntryPoint
class PrognosisStepsActivity : Hilt_PrognosisStepsActivity<ScreenArguments, PrognosisStepsBinding, Any, PrognosisStepsViewModel>() {

    @Inject
    lateinit var actions: LockScreenNavigator

    /**
     * Reads currentBinding from the base class on every access instead of caching it.
     */
    private val binding: PrognosisStepsBinding
        get() = currentBinding

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // position is the zero-based index of the page just selected and is passed unchanged
            // as screenIndex.
            CostCircleLegendItemStyleable.setCurrentScreen(
                currentScreen = viewModel.currentScreen,
                screenIndex = position
            )
        }
    }

    override fun createArgs(): ScreenArguments {
        // This activity builds no arguments of its own; any call to createArgs throws
        // UnsupportedOperationException.
        throw UnsupportedOperationException()
    }

    override fun onStateMessage(event: StateMessageEvent) {
        binding.stateMessage.show(event.type, event.message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager keeps this listener, which refers to the activity, until onDestroy removes it.
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDestroy() {
        // Removing the callback before super.onDestroy keeps the pager from calling into this
        // activity after destruction.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onEvent(event: Any) {
        // Every event must be a PrognosisStepsEvent or the cast throws. ShowInstallmentChange
        // opens the lock screen through the navigator with the event's arguments and request code.
        // ShowInstallmentChangePausedScreen shows the paused fragment as a dialog on
        // supportFragmentManager. Idle finishes the activity.
        when (val stepsEvent = event as PrognosisStepsEvent) {
            is ShowInstallmentChange -> actions.openLockScreenFromActivity(
                activity = this,
                arguments = stepsEvent.arguments,
                requestCode = stepsEvent.requestCode
            )
            is ShowInstallmentChangePausedScreen -> {
                (InstallmentChangePausedScreen(stepsEvent.arguments)
                    .buildFragment() as InstallmentChangePausedFragment)
                    .show(supportFragmentManager, null)
            }
            is Idle -> finish()
        }
    }
}
