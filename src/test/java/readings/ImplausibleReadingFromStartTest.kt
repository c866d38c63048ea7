package readings

import android.app.Activity
import android.app.NotificationManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.databinding.CounterCardBinding
import app.databinding.CounterRecordsFragmentBinding
import app.databinding.DialogButtonsBinding
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.databinding.MellaFenEditBindingImpl
import app.databinding.RadioGroupBinding
import app.meter.items.MeterReadingAdapter
import app.databinding.MeterReadingFormBinding
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivity
import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity
import de.zalnolor.zuhauseplus.R
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import readings.AddReadingFromStartTest.Companion.openCounterValuesByHand
import start.AppStart

/**
 * An implausible reading from the start, entered by hand: the teaser's manual entry leads over the
 * date to the counter values; a tap on the counter opens its editor (MellaFenEditActivity), the
 * typed value comes back; the stand-in finds the saved value implausible, the sanity check
 * (SanityCheckInfoActivity) explains it, the user picks a reason and the reading is force-saved;
 * the drawer then shows the meter readings and the force-saved warning and queues the sanity
 * check worker, whose sync-finished broadcast brings the notice of the check and reloads the
 * meter readings list (a customer with one contract).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImplausibleReadingFromStartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** The next screen started for a result that is a [type] (the dashboard's own dialogs come and go meanwhile). */
    private fun started(type: Class<*>) = run {
        var found: ShadowActivity.IntentForResult? = null
        start.await {
            found = generateSequence { shadowOf(start.activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == type.name }
            found != null
        }
        found!!
    }

    /**
     * Signs the sanity check's customer in and types 12800 by hand: a tap on the counter opens its
     * editor; the typed value comes back to the tile.
     */
    private fun counterTypedByHand(): Triple<Activity, CounterRecordsFragment, CounterRecordsFragmentBinding> {
        start.start(customer = "zaehler.pruefung@example.org", password = "Wacholder-7")
        val (add, records) = openCounterValuesByHand(start)
        val binding = DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!
        start.tap(DataBindingUtil.getBinding<CounterCardBinding>(binding.recordsContainer.getChildAt(0))!!.counterView)
        val editorIntent = started(MellaFenEditActivity::class.java)
        val editor = Robolectric.buildActivity(MellaFenEditActivity::class.java, editorIntent.intent).setup().get()
        start.idle()
        val editBinding = DataBindingUtil.getBinding<MellaFenEditBindingImpl>(editor.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        AppStart.viewOf<EditText>(editBinding.editText)!!.setText("12800")
        start.tap(editBinding.saveButton)
        start.await { editor.isFinishing }
        shadowOf(add).receiveResult(editorIntent.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        start.idle()
        return Triple(add, records, binding)
    }

    @Test
    fun counterValueEditedByHandIsForceSavedPastTheSanityCheck() {
        val (add, records, binding) = counterTypedByHand()
        assertEquals(12800, records.viewModel.mellaFenTiles.single().value.get())

        // Saved: the stand-in finds it implausible; the sanity check explains it.
        start.tap(binding.saveButton)
        val sanityIntent = started(SanityCheckInfoActivity::class.java)
        val sanity = Robolectric.buildActivity(SanityCheckInfoActivity::class.java, sanityIntent.intent).setup().get()
        start.idle()
        val info = DataBindingUtil.findBinding<MeterReadingFormBinding>(sanity.supportFragmentManager.fragments.single().requireView())!!
        // Save anyway: the reasons come from the server; the user picks the first and confirms.
        start.tap(info.primaryButton)
        val reasonsView = sanity.supportFragmentManager.fragments.last().requireView()
        val reasons = DataBindingUtil.findBinding<RadioGroupBinding>(reasonsView)!!
        start.await { reasons.optionGroup.childCount > 0 }
        start.tap(reasons.optionGroup.getChildAt(0) as RadioButton)
        start.tap(reasons.optionButton)
        start.await { sanity.isFinishing }
        shadowOf(add).receiveResult(sanityIntent.intent, shadowOf(sanity).resultCode, shadowOf(sanity).resultIntent)
        start.await { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        // The drawer gets the result: a reading kept for checking shows the meter readings, the
        // validation warning and the force-saved warning; accepting it asks for the notice of the check.
        shadowOf(start.activity).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        val warningIntent = started(MeterReadingForceSavedWarningActivity::class.java)
        assertNotNull(start.fragment<MeterReadingsFragment>())
        val warning = Robolectric.buildActivity(MeterReadingForceSavedWarningActivity::class.java, warningIntent.intent).setup().get()
        start.idle()
        start.tap(DataBindingUtil.findBinding<DialogButtonsBinding>(warning.supportFragmentManager.fragments.single().requireView())!!.primaryButton)
        assertEquals(Activity.RESULT_OK, shadowOf(warning).resultCode)
        assertEquals(true, ContractSettingsStore(SharedPreferenceStore(start.app)).isSanityCheckNotification("5000500001"))

        // The drawer queued the sanity check worker; it runs (built by the app's worker factory)
        // once WorkManager finds the phone online, as its processor starts it here.
        start.settle(2)
        val adapter = AppStart.viewOf<RecyclerView>(start.fragment<MeterReadingsFragment>()!!.requireView())!!.adapter as MeterReadingAdapter
        val listed = adapter.items
        val workManager = WorkManager.getInstance(start.app)
        val queued = workManager.getWorkInfosForUniqueWork("SanitycheckChangedTask").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        WorkManagerImpl.getInstance(start.app).processor.startWork(queued.id.toString())
        start.await { workManager.getWorkInfosForUniqueWork("SanitycheckChangedTask").get().single().state == WorkInfo.State.SUCCEEDED }
        // Its sync-finished broadcast reaches EventsBroadcastReceiver: the notice the user asked for.
        val notices = shadowOf(start.app.getSystemService(NotificationManager::class.java)!!)
        start.await { notices.allNotifications.any { shadowOf(it).contentText == start.app.getString(R.string.push_notification_body_sanity_check_state_changed) } }
        // The meter readings list, still shown, reloads on the same broadcast.
        start.await { adapter.items !== listed }
    }

    @Test
    fun theReasonsOfTheSanityCheckShowAgainWhenItsScreenIsMadeAnew() {
        val (_, _, binding) = counterTypedByHand()
        start.tap(binding.saveButton)
        val sanity = Robolectric.buildActivity(SanityCheckInfoActivity::class.java, started(SanityCheckInfoActivity::class.java).intent).setup()
        start.idle()
        start.tap(DataBindingUtil.findBinding<MeterReadingFormBinding>(sanity.get().supportFragmentManager.fragments.single().requireView())!!.primaryButton)
        fun reasons() = DataBindingUtil.findBinding<RadioGroupBinding>(sanity.get().supportFragmentManager.fragments.last().requireView())!!
        start.await { reasons().optionGroup.childCount > 0 }

        // Turned: the screen is made anew from its saved state and fetches the reasons again.
        sanity.recreate()
        start.await { reasons().optionGroup.childCount > 0 }
    }
}
