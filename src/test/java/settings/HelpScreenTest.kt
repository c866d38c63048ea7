/*
 * Runs the help screen's direct-contact case end to end under Robolectric. HelpApp hands
 * FaqActivity and its fragments hand-built presenters through a chain of Hilt component proxies,
 * and a BackendServer receives the service request. Before each test, theAppsObjects builds the
 * objects and stores two injection lambdas on the application, which the component proxies call
 * when Hilt injects the activity or a fragment. The test starts a plain activity, lets
 * HelpSupportPresenter start the help, builds FaqActivity from that intent and fills the contact
 * form. It then idles the main looper until the request is stored and confirmed.
 */
package settings

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import app.help.HelpSupportPresenter
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.calendar.BasicPackageInfo
import app.context.CurrentActivityHolder
import app.context.StringProvider
import app.faqdata.FaqDataSourceImpl
import app.launcher.ExternalAppLauncher
import app.preferences.SharedPreferenceStore
import app.privacy.PrivacyPolicyLauncher
import app.registration.model.MekSession
import app.scheduling.DefaultSchedulerProvider
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import app.version.AppVersionSource
import appsupport.DialHelper
import contract.WebContractLinks
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import de.zalnolor.incontrol.featureapphelpcontact.FaqActivity
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactCategoriesFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContentFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqSendSuccessFragment
import de.zalnolor.zuhauseplus.R
import faq.ContactFormPresenter
import faq.DirectContactPresenter
import faq.FaqCategoryNavigator
import faq.FaqContactActionHandler
import faq.FaqEntryNavigator
import faq.FaqEntryPresenter
import faqcontact.ContactInfoInteractorImpl
import faqcontract.FaqActivityInjector
import feedback.FeedbackServiceImpl
import helpers.AttachmentEncoder
import helpers.DeviceInfoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import service.request.ServiceRequestSenderImpl
import session.MekSessionManager
import start.signedInClient
import stubs.server.BackendServer
import java.lang.reflect.Proxy
import java.time.Clock

/**
 * The help screen's direct case (FaqActivity, injected through its Hilt base): a contract without
 * meter opens the contact form, which checks the address and notes the request (the way from the
 * menu: HelpFromStartTest). The objects are the app's own; [HelpApp] hands them out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HelpScreenTest.HelpApp::class)
class HelpScreenTest {

    /** The application: its component builds the help screen's objects. */
    class HelpApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Must be set before any FaqActivity is built, or reading it throws
         * UninitializedPropertyAccessException. The activity component's injectFaqActivity answer
         * hands it the activity.
         */
        lateinit var injectActivity: (FaqActivity) -> Unit
        /**
         * Receives every fragment whose component is asked to inject it; a fragment type the when
         * in theAppsObjects does not match gets no presenter.
         */
        lateinit var injectFragment: (Fragment) -> Unit

        /**
         * The application component answers the getContext-fix flag with an empty set. Any other
         * method returns an activity-retained builder whose build yields retained(), and every
         * other builder method returns the builder itself, so chained builder calls keep working.
         */
        override fun generatedComponent(): Any = component(
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java
        ) { _, method ->
            if (method == "getDisableFragmentGetContextFix") emptySet<Boolean>() else component(ActivityRetainedComponentBuilder::class.java) { retainedBuilder, name ->
                if (name == "build") retained() else retainedBuilder
            }
        }

        /**
         * Every method of the retained component returns an activity-component builder; build
         * creates a new activityComponent() each time, and other builder calls return the builder.
         */
        private fun retained(): Any = component(
            ActivityRetainedComponent::class.java, ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java
        ) { _, _ ->
            component(ActivityComponentBuilder::class.java) { activityBuilder, method ->
                if (method == "build") activityComponent() else activityBuilder
            }
        }

        /**
         * injectFaqActivity is answered with the injectActivity lambda, which component then
         * applies to the activity argument. The lambda is read when the call arrives, so it is the
         * value set in theAppsObjects. Every other method yields a fragment-component builder
         * whose build returns fragmentComponent().
         */
        private fun activityComponent(): Any =
            component(
                ActivityComponent::class.java, FaqActivityInjector::class.java, FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java
            ) { _, method ->
                if (method == "injectFaqActivity") injectActivity else component(FragmentComponentBuilder::class.java) { fragmentBuilder, name ->
                    if (name == "build") fragmentComponent() else fragmentBuilder
                }
            }

        /**
         * Every method here answers with injectFragment, so whichever listener interface's inject
         * method is called, the lambda receives the fragment.
         */
        private fun fragmentComponent(): Any = component(
            FragmentComponent::class.java, faq.FaqListListener::class.java, faq.FaqContentListener::class.java, faq.FaqContactInfoListener::class.java,
            faq.FaqContactCategoriesListener::class.java, faq.FaqContactFormListener::class.java
        ) { _, _ -> injectFragment }

        /** A component of the given entry points; [answer] gets the proxy and the method called. */
        private fun component(vararg types: Class<*>, answer: (Any, String) -> Any): Any {
            // lateinit lets the handler refer to the proxy it belongs to, which exists only after
            // newProxyInstance returns; answer receives it as its first argument.
            lateinit var self: Any
            // A Function1 answer is treated as an inject call: it is applied to the first argument
            // and the proxy returns null. Any other answer, such as a builder or a nested
            // component, is returned as it is.
            self = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneratedComponent::class.java, *types)) { _, method, args ->
                when (val result = answer(self, method.name)) {
                    is Function1<*, *> -> (result as (Any) -> Unit)(args!![0]).let { null }
                    else -> result
                }
            }
            return self
        }
    }

    /**
     * Each test instance starts its own server when it is created, and stopTheServer stops it
     * after the test.
     */
    private val server = BackendServer.start()
    /**
     * Collects each tracker call as its method name followed by its argument list.
     */
    private val tracked = mutableListOf<String>()
    /**
     * Receives the application's activity lifecycle callbacks; the dial helper, the external
     * launcher and HelpSupportPresenter are given it.
     */
    private val activities = CurrentActivityHolder()
    private lateinit var feedback: FeedbackServiceImpl
    private lateinit var preferences: SharedPreferenceStore

    @After
    fun stopTheServer() = server.stop()

    @Before
    fun theAppsObjects() {
        // The cast holds because @Config names HelpApp as the application.
        val app = org.robolectric.RuntimeEnvironment.getApplication() as HelpApp
        val faq = FaqDataSourceImpl(app)
        val strings = object : StringProvider {
            override fun getString(stringResId: Int) = app.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = app.getString(stringResId, *formatArgs)
        }
        val selectedContract = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferencesContract::class.java)) { _, method, _ ->
            if (method.name == "getSelectedContract") "4711000123" else throw UnsupportedOperationException(method.name)
        } as UserPreferencesContract
        // isLoggedIn answers true and every other method returns a MekSession. The same proxy is
        // passed in both session positions of the feedback service.
        val notSignedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            if (method.name == "isLoggedIn") true else MekSession("", true)
        } as MekSessionManager
        // Every call on the user data repository throws UnsupportedOperationException with the
        // method's name.
        val userData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val version = object : AppVersionSource {
            override fun getAppVersion() = BasicPackageInfo("1.0", 1)
        }
        // Service requests go out through a client signed in to this test's server with the test's
        // address and password.
        feedback = FeedbackServiceImpl(
            notSignedIn, ServiceRequestSenderImpl(signedInClient(app, server, "erika.muster@example.org", "Sonnenblume-42"), ImmediateSchedulers),
            userData, DeviceInfoProvider(), AttachmentEncoder(app), strings, notSignedIn, version
        )
        // Registered before any activity is built, because lifecycle callbacks report only events
        // that happen after registration.
        app.registerActivityLifecycleCallbacks(activities)
        // A single store, shared by the activity's presenter and the test's final assertions.
        preferences = SharedPreferenceStore(app)
        // Each FaqActivity gets a DirectContactPresenter with the activity itself as its view, and
        // a tracker proxy that appends every call to tracked and returns null.
        app.injectActivity = { activity ->
            activity.presenter = DirectContactPresenter(activity, faq, strings, selectedContract, ContractSettingsStore(preferences))
            activity.tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
                tracked += "${method.name} ${args?.toList()}"
                null
            } as TrackingController
        }
        // Assigns one presenter per fragment type, each with the fragment as its view. The contact
        // info and form fragments each get their own ContactInfoInteractorImpl, both built on the
        // shared feedback service.
        app.injectFragment = { fragment ->
            when (fragment) {
                is FaqListFragment -> fragment.presenter = FaqEntryNavigator(fragment, faq)
                is FaqContentFragment -> fragment.presenter = FaqEntryPresenter(fragment, faq)
                is FaqContactCategoriesFragment -> fragment.presenter = FaqCategoryNavigator(fragment, faq)
                is FaqContactInfoFragment -> fragment.presenter =
                    FaqContactActionHandler(fragment, ContactInfoInteractorImpl(app, feedback), DialHelper(activities))
                is FaqContactFormFragment -> fragment.presenter = ContactFormPresenter(
                    fragment, ContactInfoInteractorImpl(app, feedback), DefaultSchedulerProvider(),
                    PrivacyPolicyLauncher(ExternalAppLauncher(Clock.systemUTC(), activities), WebContractLinks())
                )
            }
        }
    }

    private fun FaqActivity.top(): Fragment? {
        // Running the pending main-looper tasks lets fragment transactions commit before the last
        // fragment of the list from V1() is read; that fragment is null when the list is empty.
        shadowOf(Looper.getMainLooper()).idle()
        return V1().fragments.lastOrNull()
    }

    /** The request runs on the API client's own thread; its answer reaches the screen on the main thread. */
    private fun FaqActivity.awaitUntil(done: () -> Boolean) {
        // Polls for at most ten seconds, idling the main looper every 20 ms so that answers posted
        // from the client thread are delivered. On timeout it returns without failing, and the
        // assertions that follow report the failure.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            top()
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.tapRow(position: Int) {
        // Measuring and laying out a 1080 by 4000 pixel area makes the recycler bind its rows; a
        // row outside that area would have no view holder, and !! would throw.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aContractWithoutMeterOpensTheFormWhichChecksTheAddressAndNotesTheRequest() {
        // A plain activity that is current when the presenter starts the help; the started intent
        // is then read from this activity's shadow.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        HelpSupportPresenter(feedback, activities).showNoMeterError()
        // FaqActivity is built from the intent the presenter started, so that intent's contents
        // decide that the contact form is on top after setup.
        val activity = Robolectric.buildActivity(FaqActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val form = activity.top() as FaqContactFormFragment
        val address = form.binding.passwordInput
        // No address is known: the field asks for one, and no empty "Von" stands above it.
        assertTrue(address.isShown && !form.requireView().findViewById<TextView>(R.id.fromLabel)!!.isShown)

        // The message is checked as it is typed, together with the address above it.
        address.setText("erika.muster@")
        // The message is typed while the address is still incomplete, so the send button must stay
        // disabled.
        form.binding.usernameInput.setText("Mein Zähler fehlt in der App.")
        assertFalse(form.binding.actionButton.isEnabled)
        // Leaving the address field with a wrong address marks it.
        address.onFocusChangeListener.onFocusChange(address, false)
        // Losing focus with the incomplete address turns its text the functional error colour.
        assertEquals(activity.getColor(R.color.functional_error), address.currentTextColor)
        address.setText("erika.muster@example.org")
        form.binding.usernameInput.append(" Bitte prüfen.")
        // With a complete address and the longer message, the send button becomes enabled.
        assertTrue(form.binding.actionButton.isEnabled)

        // The click sends the request on the client's own thread, so the preference is polled
        // below instead of being read at once.
        form.binding.actionButton.performClick()
        // The key of the settings for contract 4711000123, the number the selected-contract proxy
        // answers.
        val contract = ContractSettingsStore(preferences).contractKey("4711000123")
        activity.awaitUntil { preferences.getString(contract, "contract_fix_request_email_pending") != null }
        // This case stores the address under the contract-fix key, while the forecast case in
        // FaqTest uses the forecast key.
        assertEquals("erika.muster@example.org", preferences.getString(contract, "contract_fix_request_email_pending"))
        // Only the start of the server's message to the address is checked, up to the request
        // prefix "SR-".
        assertTrue(server.lastMessageTo("erika.muster@example.org").startsWith("Wir haben Ihre Anfrage SR-"))
        // The request is confirmed in a dialog; closing it closes the help.
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirmation.isShowing)
        confirmation.dismiss()
        // Idling after the dismissal lets the activity act on the closed dialog before isFinishing
        // is checked.
        activity.top()
        assertTrue(activity.isFinishing)
    }
}
