package readings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.impl.WorkManagerImpl
import app.databinding.CounterRecordsFragmentBinding
import app.injection.AppComponentImpl
import app.meterreading5.EmptyMeterReadingArguments
import com.bravara.zuhauseplus.app.ReleaseApp
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading
import de.zalnolor.incontrol.application.announcement.AnnouncementFragment
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.date.MeterReadingDateFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser.MeterReadingScannerTeaserFragment
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment
import de.zalnolor.incontrol.common.StepAnimationActivity
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.StandInSettings
import stubs.server.BackendServer
import java.time.Duration

/**
 * Adding a meter reading from the start: signed in through the app's own session, the launcher
 * activity brings the drawer with the dashboard, the drawer's route to the add-reading screen
 * starts AddMeterReadingActivity; its teaser's manual entry leads to the date, the date on to the
 * counter values, the value comes back from the counter value editor and the save reaches the
 * stand-in server, which finds it implausible; past the sanity check with a reason it is saved and
 * handed back to the drawer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddReadingFromStartTest {
    private val server = BackendServer.start()

    @After
    fun stop() {
        server.stop()
        listOf("auth0.token_url", "quatato.touchpoint_uri", "quatato.host").forEach(System::clearProperty)
        RxJavaPlugins::class.java.getDeclaredMethod("unlock").apply { isAccessible = true }.invoke(null)
        RxJavaPlugins.reset()
        // The signed-in start initializes WorkManager (the readings' sync), which a process does once.
        WorkManagerImpl.setDelegate(null)
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Idles the main looper until [done] holds, starting the services the app starts on the way. */
    private fun idleUntil(done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val started = shadowOf(app).nextStartedService ?: continue
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(started.component!!.className) as Class<android.app.Service>, started)
                .create().startCommand(0, 1)
        }
        assertTrue(done())
    }

    @Test
    fun readingAddedFromTheStartIsSavedOnTheServer() {
        StandInSettings.pointAppAt(server)
        val app = RuntimeEnvironment.getApplication() as ReleaseApp
        val component = app.componentManager.generatedComponent() as AppComponentImpl
        component.authRepositoryImpl.get().authenticate("erika.muster@example.org", "Sonnenblume-42").blockingAwait()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val entry = Robolectric.buildActivity(EntryMainActivity::class.java, launch).setup().get()
        idleUntil { entry.supportFragmentManager.all().any { it is AnnouncementFragment && it.isResumed } }
        // The stand-in's announcement shows over the drawer: closed, back to the drawer.
        (entry.viewModel as EntryMainActivityViewModel).close()
        idleUntil { entry.supportFragmentManager.all().any { it is PersonalDrawerFragment && it.isResumed } }
        val drawer = entry.supportFragmentManager.all().filterIsInstance<PersonalDrawerFragment>().single()

        drawer.model.navigate(EmptyMeterReadingArguments)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(entry).nextStartedActivityForResult
        assertEquals(AddMeterReadingActivity::class.java.name, opened.intent.component!!.className)
        val controller = Robolectric.buildActivity(AddMeterReadingActivity::class.java, opened.intent).setup()
        val add = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The scanner teaser: enter by hand.
        val teaser = add.supportFragmentManager.all().filterIsInstance<MeterReadingScannerTeaserFragment>().single()
        teaser.requireView().findViewById<android.view.View>(R.id.dialog_secondary_button)!!.performClick()
        idleUntil { add.supportFragmentManager.all().any { it is MeterReadingDateFragment && it.isResumed } }
        // The date (today) is taken.
        val date = add.supportFragmentManager.all().filterIsInstance<MeterReadingDateFragment>().single()
        date.requireView().findViewById<android.view.View>(R.id.dialog_primary_button)!!.performClick()
        idleUntil { add.supportFragmentManager.all().any { it is CounterRecordsFragment && it.isResumed } }

        // The active contract's (gas) counter value from its editor: about the usual use since the last reading.
        val records = add.supportFragmentManager.all().filterIsInstance<CounterRecordsFragment>().single()
        records.viewModel.onEditMeterReading(0)
        shadowOf(Looper.getMainLooper()).idle()
        val editor = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("mellaFenValue", 12800))
        shadowOf(Looper.getMainLooper()).idle()
        DataBindingUtil.getBinding<CounterRecordsFragmentBinding>(records.requireView())!!.saveButton.performClick()
        // The stand-in finds it implausible: the sanity check's explanation opens; the user gives a reason and saves anyway.
        idleUntil { shadowOf(add).peekNextStartedActivityForResult() != null }
        val sanityCheck = shadowOf(add).nextStartedActivityForResult
        assertEquals(SanityCheckInfoActivity::class.java.name, sanityCheck.intent.component!!.className)
        shadowOf(add).receiveResult(
            sanityCheck.intent, StepAnimationActivity.RESULT_OVERRIDE, Intent().putExtra("result.override.reason", "Zähler getauscht")
        )
        idleUntil { add.isFinishing }

        // The server took it: the result hands the saved reading back to the drawer.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        val saved = shadowOf(add).resultIntent.extras!!.get(
            add.getString(R.string.event_save_meterreading_finished_data)
        ) as ApiEventSaveMeterReading
        assertEquals("5000333344", saved.contractNumber)
        assertEquals(12800, saved.htValue)
    }
}
