package switch_

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import app.context.CurrentActivityHolder
import app.databinding.RalneRenBinding
import app.launcher.ExternalAppLauncher
import app.mapping.ExternalUrlLauncher
import contract.WebContractLinks
import de.zalnolor.incontrol.application.ralneren.RalneRenViewModel
import de.zalnolor.zuhauseplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ralneren.RalneRenArguments
import ralneren.RalneRenDefault
import ralneren.RalneRenEvent
import switch_.SwitchBackend.Companion.await
import java.time.Clock

/**
 * The message for a contract the app does not support (RalneRen): its title and text, the link to
 * the contract in the customer portal, and closing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnsupportedContractTest {

    @Test
    fun messageLinksToTheContractInThePortal() {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val activities = CurrentActivityHolder().apply { onActivityResumed(activity) }
        val strings = object : app.context.StringProvider {
            override fun getString(stringResId: Int) = application.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
        }
        val viewModel = RalneRenViewModel(app.scheduling.DefaultSchedulerProvider(),
            ExternalUrlLauncher(ExternalAppLauncher(Clock.systemDefaultZone(), activities), WebContractLinks()), strings)
        val screen = Screen<RalneRenEvent>()
        viewModel.initialize(RalneRenArguments("800077778888", "Wärmepumpenvertrag", "Diesen Vertrag zeigt die App nicht."),
            null, screen, screen)
        val binding = RalneRenBinding(null, LayoutInflater.from(activity).inflate(R.layout.fragment_contract_unsupported, null))
        binding.lifecycleOwner = screen
        assertTrue(binding.setVariable(16, viewModel))
        binding.executePendingBindings()
        assertEquals("Wärmepumpenvertrag", binding.titleText.text.toString())
        assertEquals("Diesen Vertrag zeigt die App nicht.", binding.messageText.text.toString())

        binding.secondaryButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("800077778888", opened.data!!.getQueryParameter("vertragsnummer"))

        binding.primaryButton.performClick()
        await { screen.events.isNotEmpty() }
        assertEquals(listOf<RalneRenEvent>(RalneRenDefault), screen.events)
    }
}
