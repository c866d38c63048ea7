package readings

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.consumption.ContractDataSource
import app.context.ActivityProvider
import app.context.StringProvider
import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.meter.NewLocalMeterReading
import app.meter.TariffType
import app.meterreading3.Event
import app.meterreading3.UiEventHandler
import app.meterreadings.counterrecords.CounterRecordsEvent
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments
import app.meterreadings.counterrecords.OpenMellaFenEditActivity
import app.meterreadings.counterrecords.UpdateToolbar
import app.notify.NotificationSender
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.tracking.TrackingController
import app.velbevex.VelbeVexScheduler
import billing.ImmediateSchedulers
import com.bravara.zuhauseplus.model.meter.MellaFen
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel
import de.zalnolor.zuhauseplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remindermanager.ReminderNotificationManager
import reminder.settings.ContractRemover
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Optional

/**
 * The counter values of a new meter reading: one tile a counter, as wide as the meter's counter
 * digits, and a value entered on the edit screen written back to its tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterRecordsTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val settings = ContractSettingsStore(SharedPreferenceStore(application))
    private val strings = object : StringProvider {
        override fun getString(stringResId: Int) = application.getString(stringResId)
        override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
    }

    private class Screen : UiEventHandler<CounterRecordsEvent>, LifecycleOwner {
        val events = mutableListOf<CounterRecordsEvent>()
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        override fun handleEvent(e: Event) {}
        override fun onEvent(event: CounterRecordsEvent) {
            events += event
        }
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun newReadingShowsOneTileACounterAndTakesTheEditedValue() {
        settings.setLcdPreDecimals(GAS, 6)
        val notifications = unused<NotificationSender>()
        val reminders = unused<ReminderNotificationManager>()
        val activities = unused<ActivityProvider>()
        val viewModel = CounterRecordsFragmentViewModel(notifications, strings, ImmediateSchedulers, settings, unused<TrackingController>(),
            VelbeVexScheduler(notifications, settings, reminders, activities), ContractRemover(reminders, settings, activities), activeContract())
        val screen = Screen()
        val reading = NewLocalMeterReading("1ESY1160123456", LocalDate.of(2025, 3, 2),
            listOf(MellaFen(TariffType.TYPE_HT, "1.8.1", 1234), MellaFen(TariffType.TYPE_NT, "1.8.2", 0)))
        viewModel.initialize(CounterRecordsFragmentArguments(reading), null, screen, screen)

        assertEquals(UpdateToolbar(application.getString(R.string.meter_reading_details_title_new), R.drawable.icon_contract_type_gas),
            screen.events.removeAt(0))
        // Both counters are padded to the six digits configured for the meter.
        assertEquals(listOf(6, 6), viewModel.mellaFenTiles.map { it.intDigits })
        assertEquals(listOf(1234, 0), viewModel.mellaFenTiles.map { it.value.get() })
        assertTrue(viewModel.isNewMeterReading.get())
        assertTrue(viewModel.showDeleteAction.get())

        viewModel.mellaFenTiles[1].onEditClicked!!.run()
        val edit = screen.events.single() as OpenMellaFenEditActivity
        assertEquals(TariffType.TYPE_NT, edit.arguments.counterComponentType)
        viewModel.handleActivityResult(edit.requestCode, Activity.RESULT_OK, Intent().putExtra("mellaFenValue", 567))
        assertEquals(listOf(1234, 567), viewModel.mellaFenTiles.map { it.value.get() })
    }

    private fun activeContract(): ContractDataSource {
        val start = LocalDate.of(2025, 1, 1).atStartOfDay()
        val contract = ContractContainer(
            GAS, ContractType.GAS, Optional.empty(), "Gas Klassik",
            start, start, start.plusYears(5), Optional.empty(), emptyList(),
            Optional.empty(), "Bankeinzug", BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
            emptyList(), emptyList(), "Gas Lindenweg", Optional.empty(), null, Optional.empty(), Optional.empty(),
            start.plusYears(1).minusDays(1), null, emptyList(), start, null, null, Optional.empty(), 2, Optional.empty()
        )
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractDataSource::class.java)) { _, method, _ ->
            if (method.name == "getActiveContract") contract else throw UnsupportedOperationException(method.name)
        } as ContractDataSource
    }

    companion object {
        const val GAS = "800033334444"
    }
}
