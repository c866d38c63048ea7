/*
 * Builds the onboarding view model by hand, with proxy doubles for tracking, session and strings,
 * binds it to the inflated onboarding layout and drives pages and buttons through that binding.
 * The tracking proxy appends to tracked and the session proxy appends to sessionCalls, and the
 * tests compare both with expected sequences. A ScreenRecorder passed twice to initialize collects
 * the screen's events. Each step is followed by idle(), which runs the main looper's queued tasks,
 * or by await, before its results are checked.
 */
package entry

import android.app.Application
import android.os.Looper
import android.support.v4.media.a_2
import android.view.LayoutInflater
import app.account.usecase.ObserveAccountStateUseCase
import app.context.StringProvider
import app.databinding.OnboardingPagerBinding
import app.parcelable.ChartLegendStyle
import app.scheduling.DefaultSchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Completable
import onboarding.OnboardingFragmentAction
import onboarding.OnboardingFragmentArguments
import onboarding.ShowMekAccountDeletedDialog
import onboarding.ShowMekErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.MekSessionManager
import java.io.IOException
import java.lang.reflect.Proxy
import start.ScreenRecorder
import start.await

/**
 * The onboarding pages (the onboarding screen's binding and view model): five pages to swipe, the
 * pages that are tracked, and the sign-in and registration taps below them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val tracked = mutableListOf<TrackingEvent>()
    private val sessionCalls = mutableListOf<String>()
    /**
     * Records the event argument of each logEvent call in order; every other call is ignored and
     * answers null.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        if (method.name == "logEvent") tracked += args[0] as TrackingEvent
        null
    } as TrackingController

    /** The session whose refresh (the registration's account check) answers [refresh]. */
    private fun session(refresh: Completable) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
        sessionCalls += method.name
        // Every method name is appended before answering, so sessionCalls also records call order;
        // refresh answers the given Completable and every other call answers null.
        if (method.name == "refresh") refresh else null
    } as MekSessionManager

    /**
     * A new session proxy for each view model goes both to ObserveAccountStateUseCase and to the
     * view model, so calls from either land in sessionCalls; the string provider answers an empty
     * string to every lookup.
     */
    private fun viewModel(refresh: Completable = Completable.complete()): OnboardingFragmentViewModel {
        val session = session(refresh)
        val schedulers = DefaultSchedulerProvider()
        return OnboardingFragmentViewModel(schedulers, ObserveAccountStateUseCase(session, schedulers), tracker, session,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, _ -> "" } as StringProvider)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun fivePagesAreShownAndTheFirstSecondAndFifthAreTracked() {
        val viewModel = viewModel()
        val screen = ScreenRecorder<a_2>()
        viewModel.initialize(OnboardingFragmentArguments(), null, screen, screen)
        val binding = OnboardingPagerBinding(null, LayoutInflater.from(application).inflate(R.layout.fragment_onboarding, null))
        binding.setVariable(16, viewModel)
        binding.executePendingBindings()
        // The pager's adapter and the first tracking event are checked only after the bindings ran
        // and the looper was idled.
        idle()

        assertEquals(5, binding.viewPager.adapter!!.itemCount)
        // Right after binding only the first page has been shown, so exactly one event is
        // expected.
        assertEquals(listOf(TrackingEvent.INITIAL_ONBOARDING_PART_1_SHOWN), tracked)

        // Pages 1 to 4 are set without smooth scrolling and the looper is idled after each, so
        // every page change is seen; as the expected list shows, only indexes 1 and 4 add events.
        for (page in 1..4) {
            binding.viewPager.setCurrentItem(page, false)
            idle()
        }
        // currentPage follows the pager, so after the loop it holds the last index, 4.
        assertEquals(4, viewModel.currentPage.value)
        assertEquals(
            listOf(TrackingEvent.INITIAL_ONBOARDING_PART_1_SHOWN, TrackingEvent.INITIAL_ONBOARDING_PART_2_SHOWN,
                TrackingEvent.INITIAL_ONBOARDING_PART_5_SHOWN),
            tracked
        )

        // Sign in: the session starts anew and the screen goes on to the login.
        binding.loginButton.performClick()
        idle()
        assertEquals(TrackingEvent.INITIAL_ONBOARDING_LOGIN_TAP, tracked.last())
        // Signing in calls reset on the session and nothing else, not even refresh.
        assertEquals(listOf("reset"), sessionCalls)
        // The single recorded screen event is ChartLegendStyle.second; no dialog comes before it.
        assertEquals(listOf<a_2>(ChartLegendStyle.second), screen.events)
    }

    @Test
    fun aRegistrationWhoseAccountCheckFailsShowsTheErrorDialogAndItsAnswerTriesAgain() {
        // Here refresh fails with an IOException, which has to surface as the error dialog event.
        val viewModel = viewModel(Completable.error(IOException("no connection")))
        val screen = ScreenRecorder<a_2>()
        viewModel.initialize(OnboardingFragmentArguments(), null, screen, screen)
        val binding = OnboardingPagerBinding(null, LayoutInflater.from(application).inflate(R.layout.fragment_onboarding, null))
        binding.setVariable(16, viewModel)
        binding.executePendingBindings()

        binding.registerButton.performClick()
        // The test waits with await rather than idle because the account check runs off the main
        // thread, as the third test shows.
        await { screen.events.isNotEmpty() }
        assertEquals(TrackingEvent.INITIAL_ONBOARDING_REGISTER_TAP, tracked.last())
        assertEquals(listOf<a_2>(ShowMekErrorDialog()), screen.events)

        // The error dialog's retry answer starts the registration again; its other answers do not.
        viewModel.handleActivityResult(1000, 0, null)
        // Both answers use request code 1000, and afterwards one further event and a second
        // refresh are expected, so exactly one of the result codes 0 and 10302 restarts the
        // registration.
        viewModel.handleActivityResult(1000, 10302, null)
        await { screen.events.size == 2 }
        assertEquals(listOf("refresh", "refresh"), sessionCalls)
    }

    @Test
    fun theRegistrationsAccountCheckRunsOffTheMainThread() {
        var checkedOn: Thread? = null
        // fromAction runs its action when it is subscribed, so checkedOn captures the thread that
        // subscribes to refresh.
        val viewModel = viewModel(Completable.fromAction { checkedOn = Thread.currentThread() })
        val screen = ScreenRecorder<a_2>()
        viewModel.initialize(OnboardingFragmentArguments(), null, screen, screen)

        viewModel.onRegisterClicked()
        await { checkedOn != null }
        // Comparing it with the main looper's thread shows that the subscription happens on
        // another scheduler.
        assertNotEquals(Looper.getMainLooper().thread, checkedOn)
    }

    @Test
    fun anOnboardingOpenedForADeletedAccountSaysSo() {
        val screen = ScreenRecorder<a_2>()
        // With ACCOUNT_DELETED, initialize alone emits the deleted-account dialog; no tap is
        // needed.
        viewModel().initialize(OnboardingFragmentArguments(OnboardingFragmentAction.ACCOUNT_DELETED), null, screen, screen)
        idle()

        assertEquals(listOf<a_2>(ShowMekAccountDeletedDialog()), screen.events)
    }
}
