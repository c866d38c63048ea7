/*
 * Drives DnbActivity under Robolectric against a SwitchBackend without the app's own injection.
 * open() builds the activity, fills by hand the fields an injection would set on it and on each of
 * its three fragments, then runs its lifecycle. enter() then clicks through the fragments in their
 * fixed order: provider search, customer number, meter number. Each test ends by reading the
 * contract state back from the backend to see what was stored.
 */
package switch_

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.contract3.ContractContainer
import app.contract3.DalmeZoState
import app.databinding.ApplyFormBinding
import app.databinding.MeterNumberBinding
import app.help.HelpSupportView
import app.tracking.TrackingController
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dataaccess.ContractSource
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbCustomerIdFragment
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbMeterNumberFragment
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment
import lockscreen.FragmentNavigator
import lockscreen.LockScreenNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.await
import switch_.SwitchBackend.Companion.SWITCHED_CONTRACT
import java.lang.reflect.Proxy

/**
 * The switch's missing data entered in DnbActivity, step by step as the user does it: the previous
 * provider picked from the search, then the customer number, then the meter number, all three
 * sent to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DnbActivityTest.FlagsApp::class)
class DnbActivityTest {

    /** The app as Hilt's fragment bases ask it for their getContext() flag: none is set. */
    class FlagsApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Returns a new object on each call; the empty set it reports is what Hilt's fragment
         * bases read when they ask for the getContext() flag.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    private lateinit var backend: SwitchBackend
    private val calls = mutableListOf<String>()

    @Before
    fun mapperInTheBuild() {
        // assumeTrue marks the test as skipped, not failed, when the generated mapper class cannot
        // be loaded; runCatching turns the ClassNotFoundException into a failed Result.
        assumeTrue(
            "the app's binding mapper is not in the build yet",
            runCatching { Class.forName("de.zalnolor.incontrol.DataBinderMapperImpl") }.isSuccess
        )
        backend = SwitchBackend()
    }

    @After
    fun stop() {
        if (::backend.isInitialized) backend.stop()
    }

    /**
     * A JDK dynamic proxy that implements only [type], appends each method name to calls and
     * returns null, so it suits only methods returning Unit or an object type.
     */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        calls += method.name
        null
    })

    /**
     * A contract that answers only with [state] and SWITCHED_CONTRACT; fetchInvoice and customer
     * throw, so the screens under test must not call them.
     */
    private fun source(state: DalmeZoState) = object : ContractSource {
        override fun fetchInvoice(invoiceId: String) = throw UnsupportedOperationException()
        override val contractDetails = state
        override fun getContractId() = SWITCHED_CONTRACT
        override val customer: ContractContainer get() = throw UnsupportedOperationException()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** DnbActivity for the switched contract, with the fields its components set, shown. */
    private fun open(state: DalmeZoState): DnbActivity {
        val contract = source(state)
        val help = recorder(HelpSupportView::class.java)
        val tracker = recorder(TrackingController::class.java)
        // buildActivity creates the instance without calling onCreate, so every field below is in
        // place before setup() runs the lifecycle.
        val controller = Robolectric.buildActivity(DnbActivity::class.java)
        val activity = controller.get()
        // The fields ActivityComponent.injectDnbActivity and FragmentComponent's injections set.
        activity.injected = true
        activity.appActions = recorder(LockScreenNavigator::class.java)
        activity.appDialogActions = recorder(FragmentNavigator::class.java)
        activity.contractSource = contract
        activity.helpSupportView = help
        // One recorder serves both help fields, and one serves both tracker and deepLinkHandler.
        activity.helpSupporter = help
        activity.deepLinkHandler = tracker
        activity.tracker = tracker
        activity.dnbRepository = backend.dnbRepository
        activity.schedulerProvider = backend.schedulers
        // onFragmentPreAttached fires before each fragment's onAttach, so its fields are set
        // before it first uses them; false keeps the callback off child fragment managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                when (f) {
                    is DnbPreviousProviderFragment -> {
                        f.injected = true
                        f.repository = contract
                        f.helpSupporter = help
                        f.tracker = tracker
                        f.dnbRepository = backend.dnbRepository
                        f.schedulerProvider = backend.schedulers
                    }
                    is DnbCustomerIdFragment -> {
                        f.injected = true
                        f.repository = contract
                    }
                    is DnbMeterNumberFragment -> {
                        f.injected = true
                        f.repository = contract
                        f.tracker = tracker
                    }
                }
            }
        }, false)
        // setup() runs create, start, postCreate, resume and visible; idle() then runs what those
        // steps posted to the main looper.
        controller.setup()
        idle()
        return activity
    }

    /** The user's steps: the provider found by [query], then [customerNumber], then [meterNumber]. */
    private fun enter(activity: DnbActivity, query: String, customerNumber: String, meterNumber: String) {
        // Nothing is known yet: the previous provider is asked for first, by its search.
        val search = activity.supportFragmentManager.fragments.single() as DnbPreviousProviderFragment
        // Typing starts the search, which answers through the backend's schedulers, so the test
        // waits until the adapter holds at least one match.
        search.cynoZaFilter.setText(query)
        await { search.adapter.itemCount > 0 }
        // The list has not been laid out in this test, so it is measured and placed at 480 by 800
        // by hand; otherwise findViewHolderForAdapterPosition(0) returns null and the !! throws.
        search.providerList.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        search.providerList.layout(0, 0, 480, 800)
        search.providerList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The primary button is only expected to be enabled once a provider row has been clicked.
        assertTrue(search.dialogPrimaryButton.isEnabled)
        search.dialogPrimaryButton.performClick()
        idle()

        // Then the customer number at the previous provider.
        val customer = activity.supportFragmentManager.fragments.single() as DnbCustomerIdFragment
        val customerForm = customer.binding as ApplyFormBinding
        customerForm.editText.setText(customerNumber)
        // Lets work posted by the text change run before the button is clicked.
        idle()
        customerForm.applyButton.performClick()
        idle()

        // Then the meter number; submitting it sends all three.
        val meter = activity.supportFragmentManager.fragments.single() as DnbMeterNumberFragment
        val meterForm = meter.binding as MeterNumberBinding
        meterForm.meterNumberField.setText(meterNumber)
        idle()
        // No idle after submitting, because the callers wait on the backend's stored state
        // instead.
        meterForm.submitButton.performClick()
    }

    @Test
    fun providerCustomerNumberAndMeterNumberEnteredStepByStepReachTheServer() {
        // The state is read from the backend first, so the activity opens with nothing entered yet
        // and starts on the provider search.
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        val activity = open(state)
        enter(activity, "nordwest", "K-12", "1EMH0012345678")

        var sent = state
        // Polls the backend until a meter number is stored; sent keeps the last state fetched,
        // which the assertions then check.
        await {
            sent = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
            sent.meterNumber != null
        }
        assertEquals("Energie Nordwest", sent.previousProviderName)
        assertEquals("K-12", sent.previousProviderCustomerId)
        assertEquals("1EMH0012345678", sent.meterNumber)
    }

    @Test
    fun dataTheServerRefusesShowsItsMessageOnTheScreenAndNothingIsKept() {
        val state = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        val activity = open(state)
        enter(activity, "nordwest", "K-12", "1!")

        await { activity.stateMessageView.text.isNotEmpty() }
        assertEquals("Die Zählernummer hat 3 bis 20 Buchstaben oder Ziffern.", activity.stateMessageView.text.toString())
        val kept = backend.welcomeMonitor.fetchState(SWITCHED_CONTRACT, true).blockingGet()
        // Neither the meter number nor the provider picked earlier is stored after the refusal.
        assertEquals(null, kept.meterNumber)
        assertEquals(null, kept.previousProviderName)
    }
}
