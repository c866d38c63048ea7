/*
 * Binds a reason-selection handler to the sanity-check reasons layout, then drives the radio group
 * and buttons to check what reaches BillingPeriodActions. RecordingActions keeps each callback as
 * a string in call order, so the final assertion fixes both which callbacks fired and their order.
 * The items are set on the handler after the handler is set on the binding. executePendingBindings
 * runs after each change so the views reflect it before the assertions.
 */
package binding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.billing2.BillingPeriodActions
import app.callbacks.reasons.ReasonSelectionHandler
import app.callbacks.reasons.SelectionItem
import app.databinding.RadioGroupBinding
import de.zalnolor.zuhauseplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sanity check's reasons list: each reason becomes a radio button whose id is its index,
 * confirming needs a checked reason, and the confirmed reason reaches the activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReasonSelectionBindingTest {

    /**
     * Each callback appends one entry, so edit and delete would show up as extra entries and break
     * the exact list the test expects.
     */
    private class RecordingActions : BillingPeriodActions {
        val events = mutableListOf<String>()
        override fun onEdit() { events += "edit" }
        override fun onDelete() { events += "delete" }
        override fun onSelect(objectId: String) { events += "select $objectId" }
        override fun cancel() { events += "cancel" }
    }

    @Test
    fun theCheckedReasonIsConfirmedToTheActivity() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_sanity_check_reasons, null)
        // The binding is constructed directly on the inflated root, without a binding component.
        val binding = RadioGroupBinding(null, root)
        val actions = RecordingActions()
        val viewModel = ReasonSelectionHandler(actions)
        binding.setViewModel(viewModel)
        // The second value of each item, 0 and 1, becomes its radio button's id.
        viewModel.items = listOf(
            SelectionItem("Zähler getauscht", 0, "Der Zähler wurde ersetzt."),
            SelectionItem("Leerstand", 1, "Die Wohnung stand leer.")
        )
        binding.executePendingBindings()

        // One radio button per item; id 1 holds the second item's title.
        assertEquals(2, binding.optionGroup.childCount)
        assertEquals("Leerstand", binding.optionGroup.findViewById<android.widget.RadioButton>(1)!!.text.toString())
        // The confirm button stays disabled while no reason is checked.
        assertFalse(binding.optionButton.isEnabled)

        // Checking id 1 selects the second item, Leerstand, and the button is enabled once the
        // bindings run.
        binding.optionGroup.check(1)
        binding.executePendingBindings()
        assertTrue(binding.optionButton.isEnabled)

        // Confirming reports onSelect with the checked item's title, and cancel then follows as
        // its own entry.
        binding.optionButton.performClick()
        binding.cancelButton.performClick()
        assertEquals(listOf("select Leerstand", "cancel"), actions.events)
    }
}
