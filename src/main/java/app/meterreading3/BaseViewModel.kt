package app.meterreading3

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.calendar.PermissionGrantState
import app.scheduling.SchedulerProvider
import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel
import de.zalnolor.incontrol.commonui.util.UnicastObservableQueue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base for view models with typed screen arguments and screen events of type SE. Both queues are
 * delivered to a UiEventHandler once initialize is called.
 */
abstract class BaseViewModel<ARGS : ScreenArguments, SE> constructor(val schedulerProvider: SchedulerProvider) : ViewModel(),
    ContractAddedAware {
    private val eventQueue = UnicastObservableQueue<Event>(schedulerProvider)
    private val uiEventQueue = UnicastObservableQueue<SE>(schedulerProvider)
    /**
     * Makes onInitialize, state restore and onInitialized run only once. Observers are still
     * attached on every initialize call.
     */
    private val initialized = AtomicBoolean(false)
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Disposes every subscription held in disposables when the view model is cleared.
     */
    override fun onCleared() {
        Timber.d("Clearing viewModel: $this")
        disposables.dispose()
    }

    /**
     * Schedules [event] on the main thread scheduler of the UI event queue.
     */
    fun sendUiEvent(event: SE) {
        // Unlike postUiEvent, the emission is scheduled on the main thread instead of being
        // emitted directly.
        schedulerProvider.getMainScheduler().scheduleDirect { uiEventQueue.emit(event) }
    }

    /**
     * Called once from [initialize].
     *
     * @param arguments The arguments of the UI that this ViewModel is associated with.
     */
    protected abstract fun onInitialize(arguments: ARGS)

    /**
     * Called at the end of the first call to [initialize].
     */
    protected open fun onInitialized() {}

    /**
     * Called during the initialization phase with a [Bundle] containing
     * the state that was passed in. These are the states that are being saved
     * with a call to the [onSaveState] method.
     *
     * @param savedInstanceState The [Bundle] instance used to read info from.
     */
    protected open fun onRestoreState(savedInstanceState: Bundle?) {
        Timber.d("Restoring ViewModel $this from bundle $savedInstanceState")
    }

    /**
     * Called from [saveState].
     *
     * @param targetBuilder The [Bundle] in which to save the state.
     */
    protected open fun onSaveState(targetBuilder: Bundle) {
        Timber.d("Saving ViewModel $this")
    }


    /**
     * Sends an [Event] to listeners of event queue
     */
    fun postEvent(event: Event) { eventQueue.emit(event) }

    /**
     * Forward an event from background to the UI.
     */
    fun postUiEvent(event: SE) { uiEventQueue.emit(event) }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    open fun onDataResult(requestCode: Int, result: LinkedHashMap<String, PermissionGrantState>) {
    }

    fun postErrorMessage(message: String) {
        postEvent(StateMessageEvent(3, message))
    }

    override fun isContractAdded(): Boolean {
        // True only for ContractAddedViewModel subclasses.
        return this is ContractAddedViewModel
    }

    companion object {
        /**
         * Subscribes to [obs] while showing progress and passes the result to [handleResult].
         */
        @JvmStatic
        fun <T : Any> subscribeToSingle(
            b: BaseViewModel<*, *>,
            obs: Single<T>,
            handleResult: (T) -> Unit
        ) {
            // Progress is posted before subscribing and hidden from doFinally. The subscription is
            // kept in disposables, so clearing the view model disposes it.
            b.postEvent(ShowProgressDialogEvent(null))
            b.disposables.add(
                obs.doFinally { b.postEvent(NoDataEvent) }
                    .subscribe({ handleResult(it) }, { error ->
                        Timber.e(error, "Single failed")
                        b.postErrorMessage(error.message ?: error.toString())
                    })
            )
        }
    }

    fun initialize(
        arguments: ARGS,
        savedInstanceState: Bundle?,
        owner: LifecycleOwner,
        uiEventHandler: UiEventHandler<SE>,
    ) {
        // Must run on the main thread, which is also where the observers below are attached.
        schedulerProvider.checkMainThread()
        if (initialized.compareAndSet(false, true)) {
            Timber.d("Initializing ViewModel $this with arguments $arguments and savedInstanceState $savedInstanceState")
            onInitialize(arguments)

            if (savedInstanceState != null) {
                // saveState stores state under the "viewModel" key. A missing nested bundle still
                // calls onRestoreState with an empty bundle, and with no saved state it is not
                // called.
                val bundle = savedInstanceState.getBundle("viewModel")
                if (bundle != null) {
                    // Sets the class loader so that Parcelable values of this class can be read
                    // back.
                    bundle.classLoader = javaClass.classLoader
                    onRestoreState(bundle)
                } else {
                    onRestoreState(Bundle.EMPTY)
                }
            }

            onInitialized()
        } else {
            Timber.d("View model $this was already initialized")
        }

        // Runs on every call, even when the view model was already initialized.
        eventQueue.observe(owner) {
            uiEventHandler.handleEvent(it)
        }

        uiEventQueue.observe(owner) {
            uiEventHandler.onEvent(it)
        }
    }

    /**
     * Saves the state of this view model into [targetBuilder] once it has been initialized.
     */
    fun saveState(targetBuilder: Bundle) {
        // Before initialize nothing is written, so a later restore finds no "viewModel" entry.
        if (!initialized.get()) {
            return
        }
        val bundle = Bundle()
        onSaveState(bundle)
        targetBuilder.putBundle("viewModel", bundle)
    }
}
