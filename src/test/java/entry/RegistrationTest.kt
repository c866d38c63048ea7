/*
 * Wires three registration view models to one FendeDexRepositoryImpl, built over the backend's App
 * API client and a signed-in session, feeds each its input and waits on its ScreenRecorder. Each
 * helper waits until there are two events or any message: a passed step gives two events, a
 * refused input gives a message. The steps feed each other, since the session from a passed secret
 * check is used to request a code and then to confirm it.
 */
package entry

import android.app.Application
import app.account.usecase.LoadSecretTypeUseCase
import app.account.usecase.SignInUseCase
import app.account.usecase.ValidateSecretUseCase
import app.consumption4.UserInputParser
import app.registration.model.MekSession
import app.registration.model.RegistrationSession
import app.registration.model.SecretType
import app.registration.model.SecretTypeInformation
import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel
import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel
import entry.EntryBackend.Companion.nothing
import fendedex.FendeDexRepositoryImpl
import lorveno.DefaultHandleSecret
import lorveno.HandleSecretAction
import lorveno.SecretRequestArguments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ralviro.HandleSecretChecked
import ralviro.LorveNoCheckFragmentArguments
import ralviro.RalviRoState
import start.ScreenRecorder
import start.await
import teldelio.RequestCodeInputFocus
import teldelio.TeldeLioEvent
import teldelio.TeldeLioFragmentArguments

/**
 * The connect-contract steps' error paths (the path itself: ConnectContractFromStartTest), through
 * the registration screens' view models against the backend stand-in: a refused registration code,
 * secret or verification code shows the server's message; a secret that is no value of its type is
 * not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationTest {

    /**
     * EntryBackend starts its server when it is built, and stop in the After method shuts it down.
     */
    private val backend = EntryBackend()
    /**
     * The session reports an MekSession and answers fetchSession with the token of a real password
     * sign-in, so the client's calls are authorised; that sign-in runs while the test instance is
     * built.
     */
    private val session = backend.session(MekSession("neu.kunde@example.org", true),
        backend.accessToken("neu.kunde@example.org", "Kastanie-17"))
    private val accounts = FendeDexRepositoryImpl(backend.client(session), backend.schedulers, session)

    @After
    fun stop() = backend.stop()

    /**
     * Returns the recorder together with the view model, so a caller can inspect either.
     */
    private fun secretTypeFor(registrationCode: String): Pair<ScreenRecorder<HandleSecretAction>, LorveNoRequestFragmentViewModel> {
        val screen = ScreenRecorder<HandleSecretAction>()
        val viewModel = LorveNoRequestFragmentViewModel(backend.schedulers,
            LoadSecretTypeUseCase(accounts, nothing(), backend.schedulers), backend.strings, nothing())
        viewModel.initialize(SecretRequestArguments(), null, screen, screen)
        viewModel.secretInput.value = registrationCode
        viewModel.onSubmit()
        // A refused code gives one event, DefaultHandleSecret, plus a message, and the message
        // ends the wait.
        await { screen.events.size == 2 || screen.messages.isNotEmpty() }
        return screen to viewModel
    }

    private fun checkSecret(information: SecretTypeInformation, typed: String): ScreenRecorder<RalviRoState> {
        val screen = ScreenRecorder<RalviRoState>()
        val viewModel = LorveNoCheckFragmentViewModel(backend.schedulers,
            ValidateSecretUseCase(accounts, nothing(), backend.schedulers), UserInputParser(), backend.strings, nothing())
        viewModel.initialize(LorveNoCheckFragmentArguments(information), null, screen, screen)
        // The typed text goes through onSecretChanged, and so through UserInputParser, before the
        // submit.
        viewModel.onSecretChanged(typed)
        viewModel.onSubmit()
        await { screen.events.size == 2 || screen.messages.isNotEmpty() }
        return screen
    }

    private fun confirmCode(registration: RegistrationSession, code: String): ScreenRecorder<TeldeLioEvent> {
        val screen = ScreenRecorder<TeldeLioEvent>()
        val viewModel = TeldeLioFragmentViewModel(backend.schedulers,
            SignInUseCase(accounts, nothing(), backend.schedulers, session, nothing()), session, backend.strings, nothing())
        viewModel.initialize(TeldeLioFragmentArguments(registration), null, screen, screen)
        viewModel.codeInput.value = code
        viewModel.onConfirm()
        await { screen.events.size == 2 || screen.messages.isNotEmpty() }
        return screen
    }

    @Test
    fun eachStepShowsTheServersMessageWhenItRefusesTheInput() {
        // An unknown code yields DefaultHandleSecret and the server's text, which names that code.
        val (unknownCode, _) = secretTypeFor("XX000000")
        assertEquals(listOf<HandleSecretAction>(DefaultHandleSecret), unknownCode.events)
        assertEquals(listOf("Die Registrierungsnummer XX000000 kennen wir nicht."), unknownCode.messages)

        val information = SecretTypeInformation(SecretType.BIRTHDAY, "ZP7K4M2Q")
        val wrongBirthDate = checkSecret(information, "01.01.1990")
        assertEquals(listOf("Das Geburtsdatum passt nicht zu Ihrer Registrierungsnummer."), wrongBirthDate.messages)

        // A matching birth date gives two events, and the second, events[1], is the
        // HandleSecretChecked that carries the registration session.
        val registration = (checkSecret(information, "14.03.1978").events[1] as HandleSecretChecked).session
        // A code is first requested over the channel given as "2", and blockingGet waits until
        // that request completes, so the confirmation below has a code to be checked against.
        accounts.requestCodeToChannel(registration.secretType, registration.secretString, registration.registrationCode, "2")
            .blockingGet()
        val wrongCode = confirmCode(registration, "000000")
        // A wrong code puts the focus back on the code input and shows the server's message.
        assertEquals(listOf<TeldeLioEvent>(RequestCodeInputFocus), wrongCode.events)
        assertEquals(listOf("Der Bestätigungscode stimmt nicht."), wrongCode.messages)
    }

    @Test
    fun aSecretThatIsNoValueOfItsTypeIsNotSent() {
        val screen = ScreenRecorder<RalviRoState>()
        val viewModel = LorveNoCheckFragmentViewModel(backend.schedulers,
            ValidateSecretUseCase(accounts, nothing(), backend.schedulers), UserInputParser(), backend.strings, nothing())
        viewModel.initialize(LorveNoCheckFragmentArguments(SecretTypeInformation(SecretType.BIRTHDAY, "ZP7K4M2Q")), null, screen, screen)
        // The parser does not take "14.3.78" as a birth date, so the submit sends nothing; events
        // and messages are checked at once, without waiting.
        viewModel.onSecretChanged("14.3.78")
        viewModel.onSubmit()
        assertTrue(screen.events.isEmpty())
        assertTrue(screen.messages.isEmpty())
    }
}
