/*
 * Builds the main login method view model with a session proxy whose login answers a given
 * Completable, binds it to the inflated layout and clicks the primary button through the binding.
 * The recorder then holds either an event or a message. One Adjust tracking proxy collects events
 * across both sign-ins in a test, so the second sign-in's checks also show that a failed sign-in
 * adds no tracking.
 */
package entry

import android.app.Application
import android.view.LayoutInflater
import app.account.usecase.CheckAccountUseCase
import app.adjust.AdjustTrackingEvent
import app.databinding.MainLoginMethodBinding
import app.login.mainloginmethod.MainLoginMethodScreen
import app.tracking.TrackingController
import appsupport.AppHelpNavigator
import de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel
import de.zalnolor.zuhauseplus.R
import entry.EntryBackend.Companion.nothing
import io.reactivex.rxjava3.core.Completable
import loginmethod.MainLoginEvent
import loginmethod.ParentActionC
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.MekSessionManager
import java.io.IOException
import java.lang.reflect.Proxy
import start.ScreenRecorder
import start.await

/**
 * Sign-in from the main login method screen: the tap on its sign-in button (the screen's binding)
 * asks the session to sign in, and the answer decides what the screen does next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    private val backend = EntryBackend()
    private val tracked = mutableListOf<AdjustTrackingEvent>()
    /**
     * Records only trackAdjustEvent calls, and the list is shared by every tapSignIn call within a
     * test.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        if (method.name == "trackAdjustEvent") tracked += args[0] as AdjustTrackingEvent
        null
    } as TrackingController

    @After
    fun stop() = backend.stop()

    /** The screen after a tap on sign-in, with the session's sign-in answering [login]. */
    private fun tapSignIn(login: Completable): ScreenRecorder<MainLoginEvent> {
        // Any session call other than login throws, so this path passes only if
        // CheckAccountUseCase calls nothing but login.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            if (method.name == "login") login else throw UnsupportedOperationException(method.name)
        } as MekSessionManager
        val viewModel = MainLoginMethodFragmentViewModel(backend.schedulers, CheckAccountUseCase(session, backend.schedulers),
            AppHelpNavigator(nothing()), backend.strings, tracker)
        val screen = ScreenRecorder<MainLoginEvent>()
        viewModel.initialize(MainLoginMethodScreen(), null, screen, screen)
        val binding = MainLoginMethodBinding(null,
            LayoutInflater.from(backend.application).inflate(R.layout.fragment_entry_main_login_method, null))
        binding.setVariable(16, viewModel)
        binding.executePendingBindings()

        binding.primaryButton.performClick()
        // Either outcome ends the wait: a sign-in gives an event, a failure gives a message.
        await { screen.events.isNotEmpty() || screen.messages.isNotEmpty() }
        return screen
    }

    @Test
    fun aSignInEndsTheLoginFlowAndAFailedOneSaysTheServiceIsUnavailable() {
        val signedIn = tapSignIn(Completable.complete())
        assertEquals(listOf<MainLoginEvent>(ParentActionC), signedIn.events)
        assertEquals(listOf(AdjustTrackingEvent.LOGIN_END), tracked)

        val failed = tapSignIn(Completable.error(IOException("no connection")))
        assertEquals(emptyList<MainLoginEvent>(), failed.events)
        // An IOException from login is shown as the service-unavailable string.
        assertEquals(listOf(backend.application.getString(R.string.mek_error_service_unavailable)), failed.messages)
        // Still only the one LOGIN_END from the first sign-in, so the failure tracked nothing.
        assertEquals(listOf(AdjustTrackingEvent.LOGIN_END), tracked)
    }
}
