package entry

import android.app.Application
import app.account.usecase.ResendEmailDependencies
import app.account.usecase.ResendEmailDependencies.ResendState
import app.registration.model.MekSession
import fendedex.FendeDexRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import start.await

/**
 * Sending the activation mail of an mEK account again (the account activation screen's resend;
 * the path itself: AccountActivationFromStartTest) for an account that needs none: the server's
 * refusal comes back as the resend's error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivationMailTest {

    private val backend = EntryBackend()
    private val now = Instant.now()

    @After
    fun stop() = backend.stop()

    private fun resend(username: String): ResendState {
        val session = backend.session(MekSession(username, false))
        val resend = ResendEmailDependencies(Clock.fixed(now, ZoneOffset.UTC), session,
            FendeDexRepositoryImpl(backend.client(session), backend.schedulers, session), backend.schedulers, backend.settings)
        var state: ResendState? = null
        resend().subscribe { result -> state = result }
        await { state != null }
        return state!!
    }

    @Test
    fun anAccountThatIsAlreadyActiveGetsTheServersMessage() {
        assertEquals(ResendState.ResendError("Ihr Konto ist schon aktiviert."), resend("erika.muster@example.org"))
    }
}
