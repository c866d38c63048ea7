package frame

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.meterreading3.ArgsScreen
import app.meterreading3.ScreenArguments
import app.meterreading3.TaggedPagerAdapter
import navigation.Backstack
import navigation.StateChange
import navigation.StateChangeCallback
import navigation.StateChangeForwarder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen key goes on the backstack, its fragment is shown in the host's container, and back
 * pops it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenBackstackTest {

    class NamedArguments(val name: String) : ScreenArguments {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    }

    class NamedScreen(private val arguments: NamedArguments) : ArgsScreen<NamedArguments>() {
        override fun getArgs() = arguments
        override fun toString() = "NamedScreen(${arguments.name})"
        override fun hashCode() = arguments.name.hashCode()
        override fun equals(other: Any?) = other is NamedScreen && other.arguments.name == arguments.name
        override fun instantiateFragment(): Fragment = Fragment(android.R.layout.simple_list_item_1)
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = arguments.writeToParcel(dest, flags)
    }

    @Test
    fun screenIsShownAndPoppedByBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val stateChanger = TaggedPagerAdapter(activity.supportFragmentManager, container.id)
        val home = NamedScreen(NamedArguments("home"))
        val detail = NamedScreen(NamedArguments("detail"))

        val backstack = Backstack()
        backstack.setup(listOf(home))
        backstack.setStateChanger(StateChangeForwarder(object : StateChangeForwarder.Handler {
            override fun handleStateChange(stateChange: StateChange, callback: StateChangeCallback) {
                stateChanger.handleStateChange(stateChange)
                callback.onComplete()
            }
        }))
        shadowOf(Looper.getMainLooper()).idle()
        val homeFragment = stateChanger.findFragmentByTag(home.getFragmentTag())!!
        assertTrue(homeFragment.isVisible)
        assertEquals("home", (homeFragment.requireArguments()
            .getParcelable<NamedScreen>("___SIMPLE_STACK_FRAGMENT_ARGUMENTS_KEY_TAG___")!!).getArgs().name)

        backstack.goTo(detail)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stateChanger.findFragmentByTag(detail.getFragmentTag())!!.isVisible)
        assertTrue(homeFragment.isDetached)
        assertEquals(detail, backstack.top<NamedScreen>())

        assertTrue(backstack.goBack())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(stateChanger.findFragmentByTag(detail.getFragmentTag()))
        assertTrue(homeFragment.isVisible)
        assertEquals(listOf(home), backstack.getHistory())

        // Back on the first screen is left to the host, which closes.
        assertFalse(backstack.goBack())
    }
}
