package switch_

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.h0_2
import app.consumption.ContractDataSource
import app.context.CurrentActivityHolder
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.launcher.ExternalAppLauncher
import app.mapping.DeepLinkResolver
import app.relocation.RelocationLinkClickListener
import app.relocation.RelocationWizardView
import contract.WebContractLinks
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDateTime
import java.util.Optional

/**
 * The relocation wizard's last step: the link to the relocation form of the active contract in
 * the customer portal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelocationTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val shown = mutableListOf<String>()
    private val wizardView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RelocationWizardView::class.java)) { _, method, args ->
        shown += method.name + (args?.joinToString(prefix = " ") ?: "")
        null
    } as RelocationWizardView

    private fun wizard(active: ContractContainer?): RelocationWizardFragment {
        val contracts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractDataSource::class.java)) { _, method, _ ->
            if (method.name == "getActiveContract") active else throw UnsupportedOperationException(method.name)
        } as ContractDataSource
        val launcher = ExternalAppLauncher(Clock.systemDefaultZone(), CurrentActivityHolder().apply { onActivityResumed(activity) })
        return RelocationWizardFragment().apply { presenter = h0_2(wizardView, contracts, WebContractLinks(), DeepLinkResolver(launcher)) }
    }

    @Test
    fun nextOpensThePortalForTheActiveContract() {
        RelocationLinkClickListener(wizard(contract("5000111122"))).onClick(View(activity))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("5000111122", opened.data!!.getQueryParameter("vertragsnummer"))
        assertEquals(listOf("showRelocationWebsite"), shown)

        // Without an active contract nothing happens.
        shown.clear()
        RelocationLinkClickListener(wizard(null)).onClick(View(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(emptyList<String>(), shown)
    }

    private fun contract(number: String): ContractContainer {
        val now = LocalDateTime.now()
        return ContractContainer(number, ContractType.ELECTRICITY, Optional.empty(), null, now, now, now, Optional.empty(),
            emptyList(), Optional.empty(), null, null, emptyList(), emptyList(), null, Optional.empty(), null, Optional.empty(),
            Optional.empty(), now, null, emptyList(), now, null, null, Optional.empty(), 1, Optional.empty())
    }
}
