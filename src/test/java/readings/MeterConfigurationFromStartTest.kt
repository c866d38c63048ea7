/*
 * Drives the app from its real start through the settings menu into MeterConfigurationActivity. It
 * checks that choosing the digital counter is stored for the active contract and that confirming
 * the decimals step closes the screen. AppStart holds the running app for the whole test and is
 * stopped after each one. The configuration activity is not run by the settings screen itself. Its
 * intent is taken from the settings activity's started-activity queue and the activity is built
 * from that intent by hand.
 */
package readings

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.MeterEditDialogBinding
import app.injection.AppComponentImpl
import countertype.CounterType
import de.zalnolor.incontrol.application.settings.meterconfiguration.MeterConfigurationActivity
import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment
import de.zalnolor.zuhauseplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * The meter configuration from the settings: the counter type row opens MeterConfigurationActivity;
 * the digital counter is chosen for the active contract, which leads on to its decimals; confirmed,
 * the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeterConfigurationFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * Returns the view itself or its nearest ancestor that has a click listener, so a tap on a
     * found label reaches the row that handles it.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    @Test
    fun digitalCounterChosenInTheSettingsIsKeptForTheActiveContract() {
        start.start()
        start.openFromMenu(start.app.getString(R.string.menu_settings))
        start.tap(clickable(start.withText(start.activity.window.decorView, start.app.getString(R.string.settings_counter_type_title))))
        // Drains the started-activity queue until an intent targets MeterConfigurationActivity,
        // skipping any others; once the queue is empty the sequence ends and first() throws
        // NoSuchElementException.
        val opened = generateSequence { shadowOf(start.activity).nextStartedActivity }
            .first { it.component?.className == MeterConfigurationActivity::class.java.name }
        // Building from the captured intent hands its extras to the activity; setup() runs it
        // through create, start and resume.
        val configuration = Robolectric.buildActivity(MeterConfigurationActivity::class.java, opened).setup().get()
        start.idle()

        val chooser = configuration.supportFragmentManager.fragments.filterIsInstance<CounterTypeChooserFragment>().single()
        // The chooser's rows are indexed by option ordinal, so the digital row is child 2 in the
        // order analog black, digital EDL, digital, analog white.
        start.tap(chooser.binding.container.getChildAt(CounterType.DIGITAL.optionOrdinal))
        // Choosing a type moves on to the decimals step, so the test waits until that fragment is
        // resumed before reading the stored type.
        start.await { configuration.supportFragmentManager.fragments.any { it is CounterDecimalsFragment && it.isResumed } }
        val component = start.app.componentManager.generatedComponent() as AppComponentImpl
        assertEquals(CounterType.DIGITAL.key, component.meterConfiguration().getMeterType("5000333344"))

        val decimals = configuration.supportFragmentManager.fragments.filterIsInstance<CounterDecimalsFragment>().single()
        // The confirm button is reached through the data binding of the fragment's view; the !!
        // fails if that view was not inflated through data binding.
        start.tap(DataBindingUtil.getBinding<MeterEditDialogBinding>(decimals.requireView())!!.confirmButton)
        assertTrue(configuration.isFinishing)
    }
}
