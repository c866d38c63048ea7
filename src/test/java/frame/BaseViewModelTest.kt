/*
 * Defines a minimal view model whose only state is a counter, plus an event handler that just
 * records what it receives. The test initializes one instance, changes the counter and saves it
 * into a Bundle. It then initializes a second instance with that Bundle and expects the counter
 * back, so the saved state must reach onRestoreState during initialize.
 */
package frame

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import app.meterreading3.BaseViewModel
import app.meterreading3.Event
import app.meterreading3.ScreenArguments
import app.meterreading3.UiEventHandler
import app.scheduling.DefaultSchedulerProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rule the screens' view models rest on when the system recreates them: state saved by one
 * instance comes back to the next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    /**
     * Empty arguments: nothing is written to a parcel, because the view model needs no input.
     */
    object NoArguments : ScreenArguments {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    class CounterViewModel : BaseViewModel<NoArguments, String>(DefaultSchedulerProvider()) {
        var count = 0

        override fun onInitialize(arguments: NoArguments) = Unit

        override fun onRestoreState(savedInstanceState: Bundle?) {
            // The first instance gets a null bundle and starts at 0; getInt also gives 0 when the
            // key is missing.
            count = savedInstanceState?.getInt("count") ?: 0
        }

        override fun onSaveState(targetBuilder: Bundle) {
            // The key must match the one read in onRestoreState, or the next instance starts at 0.
            targetBuilder.putInt("count", count)
        }
    }

    class RecordingHandler : UiEventHandler<String> {
        val received = mutableListOf<Any>()
        override fun handleEvent(e: Event) { received += e }
        override fun onEvent(event: String) { received += event }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun savedStateComesBackToTheNextInstance() {
        val first = CounterViewModel()
        // A null saved state makes this a fresh start: count is 0 until the test sets it to 7.
        first.initialize(NoArguments, null, activity, RecordingHandler())
        first.count = 7
        val outState = Bundle()
        // Save after the change, so the bundle carries 7 and not the initial 0.
        first.saveState(outState)

        val second = CounterViewModel()
        second.initialize(NoArguments, outState, activity, RecordingHandler())

        assertEquals(7, second.count)
    }
}
