package switch_

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.h0_2
import app.consumption.ContractDataSource
import app.context.ActivityProvider
import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.launcher.ExternalAppLauncher
import app.mapping.DeepLinkResolver
import app.relocation.RelocationLinkClickListener
import app.relocation.RelocationWizardView
import contract.WebContractLinks
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.Clock
import java.util.Optional

/**
 * The relocation wizard's button: it opens the customer portal's relocation page for the active
 * contract and tells the wizard the website was shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelocationTest {

    @Test
    fun relocationButtonOpensThePortalPageOfTheActiveContract() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launcher = ExternalAppLauncher(Clock.systemDefaultZone(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityProvider::class.java)) { _, method, _ ->
                if (method.name == "getCurrentActivity") activity else null
            } as ActivityProvider)
        val calls = mutableListOf<String>()
        val wizard = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RelocationWizardView::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as RelocationWizardView
        val fragment = RelocationWizardFragment()
        fragment.presenter = h0_2(wizard, activeContract("800011112222"), WebContractLinks(), DeepLinkResolver(launcher))

        RelocationLinkClickListener(fragment).onClick(View(activity))

        val opened = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("account.example", opened.host)
        assertEquals("800011112222", opened.getQueryParameter("vertragsnummer"))
        assertEquals(listOf("showRelocationWebsite"), calls)
    }

    private fun activeContract(contractNumber: String): ContractDataSource {
        val start = LocalDate.of(2025, 1, 1).atStartOfDay()
        val contract = ContractContainer(
            contractNumber, ContractType.ELECTRICITY, Optional.empty(), "Strom Klassik",
            start, start, start.plusYears(5), Optional.empty(), emptyList(),
            Optional.empty(), "Bankeinzug", BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
            emptyList(), emptyList(), "Strom Lindenweg", Optional.empty(), null, Optional.empty(), Optional.empty(),
            start.plusYears(1).minusDays(1), null, emptyList(), start, null, null, Optional.empty(), 2, Optional.empty()
        )
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContractDataSource::class.java)) { _, method, _ ->
            if (method.name == "getActiveContract") contract else throw UnsupportedOperationException(method.name)
        } as ContractDataSource
    }
}
