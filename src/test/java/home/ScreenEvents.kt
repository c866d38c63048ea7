/*
 * Acts as LifecycleOwner and UiEventHandler for a view model under test. Its LifecycleRegistry is
 * set to RESUMED on construction, so lifecycle-aware observers deliver at once. handleEvent
 * collects general Events and onEvent collects screen-specific events in separate lists, in
 * arrival order. attach and idle both run the main looper, so posted events are in the lists when
 * they return.
 */
package home

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.meterreading3.BaseViewModel
import app.meterreading3.Event
import app.meterreading3.ScreenArguments
import app.meterreading3.UiEventHandler
import org.robolectric.Shadows.shadowOf

/**
 * Stands where a resumed screen would: initializes a view model with [arguments] and keeps the
 * events it posts.
 */
class ScreenEvents<SE> : LifecycleOwner, UiEventHandler<SE> {
    /**
     * The registry reaches RESUMED before any view model is attached, so observers added during
     * initialize are active at once.
     */
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    val events = mutableListOf<Event>()
    val screenEvents = mutableListOf<SE>()

    override val lifecycle: Lifecycle get() = registry

    override fun handleEvent(e: Event) {
        events += e
    }

    override fun onEvent(event: SE) {
        screenEvents += event
    }

    fun <ARGS : ScreenArguments> attach(viewModel: BaseViewModel<ARGS, SE>, arguments: ARGS) {
        // This object is passed twice, once as lifecycle owner and once as event handler. The null
        // is the third argument of initialize.
        viewModel.initialize(arguments, null, this, this)
        idle()
    }

    /**
     * Runs every task queued on the main looper at the current time. Delayed tasks are not run.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
