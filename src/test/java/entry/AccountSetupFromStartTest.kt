package entry

import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStart

/**
 * mEK account setup (GalraRel): a customer whose mEK account knows her but holds no contract
 * signs in; once her data is loaded the start shows the account setup, from which she goes on to
 * connect a contract.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSetupFromStartTest {
    private val app = AppStart()

    @After
    fun stop() = app.stop()

    @Test
    fun anAccountWithoutContractsIsSetUpByConnectingOne() {
        app.signInOnWelcome("ohne.vertrag@example.org", "Holunder-6")
        app.awaitScreen(GalraRelFragment::class.java)

        app.tap(app.withText(app.fragment<GalraRelFragment>()!!.requireView(), "Vertrag verbinden"))
        app.awaitScreen(ConnectContractStepsFragment::class.java)
    }
}
