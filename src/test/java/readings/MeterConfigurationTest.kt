/*
 * Checks CounterType's lookups without starting the app: stored key to type, option position to
 * type, and contract type to scanner appearance. It also checks how DecimalsPresenter writes the
 * chosen digit counts into ContractSettingsStore for one contract. The store sits on the shared
 * preferences of the Robolectric application.
 */
package readings

import android.app.Application
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.injection.counterdecimals.DecimalsConfirmAction
import app.injection.counterdecimals.DecimalsPresenter
import app.injection.counterdecimals.DecimalsView
import app.meter.MeterReadingSource
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import com.pixolus.meterreading.MeterAppearance
import countertype.CounterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.util.Optional

/**
 * The counter type and counter digits of a contract's meter, as the meter configuration stores
 * them and the scanner reads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterConfigurationTest {

    /**
     * Each test instance builds its own store; nothing is written to it beforehand, so a contract
     * without entries reads its defaults.
     */
    private val store = ContractSettingsStore(SharedPreferenceStore(RuntimeEnvironment.getApplication()))

    @Test
    fun counterTypesAreFoundByTheirStoredKeyAndByTheirOptionPosition() {
        assertEquals(CounterType.DIGITAL, CounterType.fromKey(MeterReadingSource.DIGITAL.getKey()))
        assertEquals(CounterType.ANALOG_WHITE, CounterType.fromKey(MeterReadingSource.ANALOG_WHITE.getKey()))
        // The options are listed analog black, digital EDL, digital, analog white.
        assertEquals(
            listOf(CounterType.ANALOG_BLACK, CounterType.DIGITAL_EDL, CounterType.DIGITAL, CounterType.ANALOG_WHITE),
            (0..3).map { CounterType.findByOptionOrdinal(it).get() }
        )
        // One past the four options gives an empty Optional rather than an exception.
        assertFalse(CounterType.findByOptionOrdinal(4).isPresent)
    }

    @Test(expected = NoSuchElementException::class)
    fun autoDetectionIsNoCounterTypeOfItsOwn() {
        // Auto detection has a stored key but no CounterType of its own, so fromKey throws
        // NoSuchElementException instead of returning null or an empty value.
        CounterType.fromKey(MeterReadingSource.AUTO_DETECTION.getKey())
    }

    @Test
    fun scannerLooksForGasOrElectricityMeters() {
        // Gas contracts get the gas appearance; heat electricity gets the mechanical-black-or-LCD
        // appearance, the same one the scanner uses for electricity counters.
        assertEquals(MeterAppearance.AUTO_DE_GAS_HOME, CounterType.appearanceFor(ContractType.GAS))
        assertEquals(MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21, CounterType.appearanceFor(ContractType.HEAT_ELECTRICITY))
    }

    /** A contract as the meter configuration gets it: only its number matters here. */
    private fun contract(contractNumber: String): ContractContainer {
        // Every date of the contract derives from this one start; the presenter only uses the
        // contract number.
        val start = LocalDateTime.of(2024, 1, 1, 0, 0)
        return ContractContainer(
            contractNumber, ContractType.ELECTRICITY, Optional.empty(), null, start, start, start.plusYears(1),
            Optional.empty(), emptyList(), Optional.empty(), "Bankeinzug", null, emptyList(), emptyList(), "Strom",
            Optional.empty(), null, Optional.empty(), Optional.empty(), start.plusYears(1), null, emptyList(), start,
            null, null, Optional.empty(), 1, Optional.empty()
        )
    }

    @Test
    fun digitsChosenOnTheDecimalsScreenAreStoredForTheContractOnConfirm() {
        val shown = mutableListOf<String>()
        var confirmed = false
        // Each view call is recorded as a string, so the order and arguments of the presenter's
        // calls can be compared as one list.
        val view = object : DecimalsView {
            override fun showDecimals(preDecimalCount: Int, decimalCount: Int, preDecimalChanged: Boolean) {
                shown += "$preDecimalCount,$decimalCount,$preDecimalChanged"
            }
            override fun showPreDecimalCount(preDecimalCount: Int) { shown += "pre $preDecimalCount" }
            override fun showDecimalCount(decimalCount: Int) { shown += "decimals $decimalCount" }
        }
        // Building the presenter already shows the stored counts; these are the first two entries,
        // "decimals 0" and "pre 4".
        val presenter = DecimalsPresenter(object : DecimalsConfirmAction {
            override fun onConfirm() { confirmed = true }
        }, view, store, contract("30001234"))

        // Worked trace: pre 4 becomes 6, so the view gets "6,0,true" with the changed flag set;
        // then decimals 0 becomes 2, giving "6,2,false" because only the decimal count changed.
        presenter.onPreDecimalCountChanged(6)
        presenter.onDecimalCountChanged(2)
        // Only confirm writes both counts to the store and then calls onConfirm.
        presenter.confirm()

        // A contract starts with four integer digits and no decimal places.
        assertEquals(listOf("decimals 0", "pre 4", "6,0,true", "6,2,false"), shown)
        assertEquals(true, confirmed)
        // Both counts are keyed by contract number, so they are read back with the same number the
        // contract carried.
        assertEquals(6, store.getLcdPreDecimals("30001234"))
        assertEquals(2, store.getLcdDecimals("30001234"))
        // Another contract keeps its own settings.
        assertEquals(4, store.getLcdPreDecimals("30009999"))
    }
}
