package readings

import android.app.Application
import app.contract3.ContractType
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

/**
 * The counter type and counter digits of a contract's meter, as the meter configuration stores
 * them and the scanner reads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeterConfigurationTest {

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
        assertFalse(CounterType.findByOptionOrdinal(4).isPresent)
    }

    @Test(expected = NoSuchElementException::class)
    fun autoDetectionIsNoCounterTypeOfItsOwn() {
        CounterType.fromKey(MeterReadingSource.AUTO_DETECTION.getKey())
    }

    @Test
    fun scannerLooksForGasOrElectricityMeters() {
        assertEquals(MeterAppearance.AUTO_DE_GAS_HOME, CounterType.appearanceFor(ContractType.GAS))
        assertEquals(MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21, CounterType.appearanceFor(ContractType.HEAT_ELECTRICITY))
    }

    @Test
    fun contractStartsWithAutoDetectionAndFourIntegerDigitsAndKeepsWhatIsChosen() {
        assertEquals(MeterReadingSource.AUTO_DETECTION.getKey(), store.getMeterType("30001234"))
        assertEquals(4, store.getLcdPreDecimals("30001234"))
        assertEquals(0, store.getLcdDecimals("30001234"))

        store.setMeterType("30001234", CounterType.DIGITAL.key)
        store.setLcdPreDecimals("30001234", 6)
        store.setLcdDecimals("30001234", 2)

        assertEquals(CounterType.DIGITAL, CounterType.fromKey(store.getMeterType("30001234")))
        assertEquals(6, store.getLcdPreDecimals("30001234"))
        assertEquals(2, store.getLcdDecimals("30001234"))
        // Another contract keeps its own settings.
        assertEquals(4, store.getLcdPreDecimals("30009999"))
    }
}
